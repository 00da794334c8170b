/*
 * Filters the IDE's selected elements down to PsiClass instances. When any remain, it asks the
 * diagram controller to sync them with the project taken from the event.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataConstants;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

/** Updates the model from the source classes selected where an IDE action was invoked. */
public class ClassSelectionAction {

	/** Whether the selection holds at least one class. */
	public boolean canHandle(AnActionEvent event) {
		// Builds the selection afresh; handle builds it again, so each call reads the selection as
		// it stands at that moment.
		return !selectedClasses(event).isEmpty();
	}

	public void handle(AnActionEvent event) {
		List<PsiClass> classes = selectedClasses(event);
		if (!classes.isEmpty()) {
			Project project = (Project) event.getDataContext().getData(DataConstants.PROJECT);
			// The project is read from the event's data context only once there is something to
			// sync.
			ControllerRegistry.getInstance().getDiagramController().syncClasses(classes.toArray(), project, true);
		}
	}

	private static List<PsiClass> selectedClasses(AnActionEvent event) {
		List<PsiClass> classes = new ArrayList<PsiClass>();
		PsiElement[] elements = ProjectHelper.getInstance().getSelectedElements(event);
		// A null element array is treated as empty.
		for (int i = 0; elements != null && i < elements.length; i++) {
			if (elements[i] instanceof PsiClass) {
				classes.add((PsiClass) elements[i]);
			}
		}
		return classes;
	}
}
