/*
 * A menu action that commits the session of the current diagram context and then asks the wrapped
 * VPSDEAction to refresh. The commit runs between EditBatch begin and end. isAvailable requires
 * the commit flag, a root model item with a non-empty name, a connected AppState, and that the
 * current project file equals the file AppState has open.
 */
package icons;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import org.openide.filesystems.FileObject;

/**
 * Commit the current project.
 */
public class CommitProjectAction extends UmlAction {

	/**
	 * May be null; perform then skips the refresh.
	 */
	private final VPSDEAction action;

	public CommitProjectAction(VPSDEAction iAction) {
		// Label and icon are fixed at construction, and the label is translated once, here.
		super(Messages.getInstance().getMessage("Commit Project"), IconLoader.getIcon("icons/teamworkserver/CheckIn.png"));

		action = iAction;
	}

        @Override
	protected void perform(ActionEvent e) {
		// Runs only when the state is editable. The batch ends in finally, so a failed commit
		// still closes it.
		if (AppState.getInstance().isEditable()) {
			EditBatch.getInstance().begin();
			try {
				AppContext3.getInstance().getDiagramContext().getSession().commit();
			 	// A failed refresh only logs a warning; the commit itself stands.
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
		// Gated by the commit flag. Unlike CommitAction2, the session is not asked whether it can
		// commit; a connection and a matching open file are enough.
		if(FeatureFlags.commit) {
			if(AppContext3.getInstance() !=null && AppContext3.getInstance().getDiagramContext() != null) {
				ModelRoot root = AppContext3.getInstance().getDiagramContext().getRootModel();

				if (root != null) {
					ModelItem item = root.getRootItem();
					String projectName = item != null ? item.getName() : null;

					if (item != null && projectName != null && !projectName.equals("")) {
						if (AppState.getInstance().isConnected()) {

							// The null check has to come first because equals is called on
							// currentFile.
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
