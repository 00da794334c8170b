/*
 * Takes the files selected where an IDE action was invoked and, when there are any, hands them
 * with the event's project to the diagram controller's syncObjects; with no selection nothing
 * happens.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataConstants;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

/** Updates the model from the files (or folders) selected where an IDE action was invoked. */
public class FileSelectionAction {

	public void handle(AnActionEvent event) {
		VirtualFile[] files = ProjectHelper.getInstance().getSelectedFiles(event);
		if (files != null && files.length > 0) {
			Project project = (Project) event.getDataContext().getData(DataConstants.PROJECT);
			ControllerRegistry.getInstance().getDiagramController().syncObjects(files, project, true);
		}
	}
}
