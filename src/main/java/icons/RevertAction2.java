/*
 * Reverts the diagram session's project when the model is editable, inside an edit batch, then
 * refreshes the IDE action given to the constructor. isAvailable returns true only when the
 * teamwork flag is on, a root model item with a non-empty name exists, the app is connected, the
 * session reports canRevert, and the current project file equals the app state's open file.
 */
package icons;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import org.openide.filesystems.FileObject;

/**
 * Reverts the current project.
 */
public class RevertAction2 extends UmlAction {

	private final VPSDEAction action;

	public RevertAction2(VPSDEAction iAction) {
		super(Messages.getInstance().getMessage("Revert..."), IconLoader.getIcon("icons/teamworkserver/Revert.png"));

		action = iAction;
	}

        @Override
	protected void perform(ActionEvent e) {
		if (AppState.getInstance().isEditable()) {
			// The finally block ends this batch even if revert throws.
			EditBatch.getInstance().begin();
			try {
				AppContext3.getInstance().getDiagramContext().getSession().revert();
			 	// A failing refresh is only logged as a warning, so perform returns normally after
			 	// the revert.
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
				DiagramContext2 context = AppContext3.getInstance().getDiagramContext();
				ModelRoot root = context.getRootModel();

				if (root != null) {
					ModelItem item = root.getRootItem();
					String projectName = item != null ? item.getName() : null;

					if (item != null && projectName != null && !projectName.equals("")) {
						if (AppState.getInstance().isConnected() && 
								context.getSession().canRevert()) {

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
