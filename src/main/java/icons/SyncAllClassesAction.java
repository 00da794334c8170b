/*
 * Handles the IDE action that syncs classes into the model. It initializes the sync service for
 * the event's project and runs class or file selection handling when sync is not busy. It then
 * always dispatches the event to the diagram controller, and logs any exception.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataConstants;
import com.intellij.openapi.project.Project;

/** 모든 클래스를 모델에 갱신 */
public class SyncAllClassesAction extends BaseSyncAction implements IdeActionHandler {
	
	public void actionPerformed(AnActionEvent event) {
		this.syncAllClasses(event);
	}

	
	public void syncAllClasses(AnActionEvent event) {
		try {
			Project project = (Project)event.getDataContext().getData(DataConstants.PROJECT);
			SyncServiceHolder.getInstance().init(project);
			if(!this.getSyncSupport().isBusy()) {
				ClassSelectionAction classSelection = new ClassSelectionAction();
				if(classSelection.canHandle(event)) {
					classSelection.handle(event);
				} else {
					FileSelectionAction selection = new FileSelectionAction();
					selection.handle(event);
				}
			}
			// Runs even when sync is busy and selection handling was skipped.
			this.getSyncSupport().getDispatcher().dispatch(project, event, ControllerRegistry.getInstance().getDiagramController());
		} catch(Exception e) {
			ErrorLogger.logException(e);
		}
	}

	public boolean isEnabled(AnActionEvent event) {
		return true;
	}
	
}
