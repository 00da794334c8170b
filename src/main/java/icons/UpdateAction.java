/*
 * Runs a session update when the model is editable, inside an edit batch, then refreshes the IDE
 * action given to the constructor. isAvailable needs the teamwork flag, a root model item with a
 * non-empty name, a connection, and a current project file equal to the app state's open file.
 * Unlike a permission-gated action, it asks the session for no update permission.
 */
package icons;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import org.openide.filesystems.FileObject;

/**
 * Updates the current project.
 */
public class UpdateAction extends UmlAction {

	private final VPSDEAction action;

	public UpdateAction(VPSDEAction iAction) {
		super(Messages.getInstance().getMessage("Update"), IconLoader.getIcon("icons/teamworkserver/Update.png"));

		action = iAction;
	}

        @Override
	protected void perform(ActionEvent e) {
		if (AppState.getInstance().isEditable()) {
			// Ended in the finally block, so the batch closes even if update throws.
			EditBatch.getInstance().begin();
			try {
				AppContext3.getInstance().getDiagramContext().getSession().update();
			 	// Refresh errors are only logged as warnings, so perform still returns normally.
			 	try {
			 		if(action != null) {
			 			action.refresh();
			 		}
			 	} catch (Exception ex) {
			 		ErrorLogger.logWarning(ex);
			 	}
			} finally {
				EditBatch.getInstance().end();
			}
		}
	}

        @Override
	protected boolean isAvailable() {
		if(FeatureFlags.teamwork) {
			if(AppContext3.getInstance() !=null && AppContext3.getInstance().getDiagramContext() != null) {
				ModelRoot root = AppContext3.getInstance().getDiagramContext().getRootModel();

				if (root != null) {
					ModelItem item = root.getRootItem();
					String projectName = item != null ? item.getName() : null;

					if (item != null && projectName != null && !projectName.equals("")) {
						if (AppState.getInstance().isConnected()) {

							FileObject currentFile = ProjectFiles.getInstance().getCurrentFile();
							if (currentFile == null)
								return false;

							if (currentFile.equals(AppState.getInstance().getOpenFile())) {
								return true;
							}
						}
					}
				}
			}

			return false;
		} else {
			return false;
		}

	}
}
