/*
 * Commits the diagram session's changes when the model is editable, inside an edit batch, then
 * refreshes the IDE action given to the constructor. isAvailable is gated on the commit feature
 * flag rather than the teamwork flag. It also needs a root model item with a non-empty name, a
 * connection, the session's canCommit, and a current project file equal to the app state's open
 * file.
 */
package icons;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import org.openide.filesystems.FileObject;

/**
 * Commits the changes made to the project.
 */
public class CommitAction2 extends UmlAction {

	private final VPSDEAction action;

	public CommitAction2(VPSDEAction iAction) {
		super(Messages.getInstance().getMessage("Commit..."), IconLoader.getIcon("icons/teamworkserver/CheckIn.png"));
		action = iAction;
	}

        @Override
	protected void perform(ActionEvent e) {
            
		if (AppState.getInstance().isEditable()) {
			// Paired with end in the finally block, so the batch closes even if commit throws.
			EditBatch.getInstance().begin();
			try {
				AppContext3.getInstance().getDiagramContext().getSession().commit();
                            // A refresh failure is logged as a warning and swallowed, so perform
                            // still returns normally after the commit.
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

		if(FeatureFlags.commit) {
			if(AppContext3.getInstance() !=null && AppContext3.getInstance().getDiagramContext() != null) {
				DiagramContext2 context = AppContext3.getInstance().getDiagramContext();
				ModelRoot root = context.getRootModel();

				if (root != null) {
					ModelItem item = root.getRootItem();
					String projectName = item != null ? item.getName() : null;

					if (item != null && projectName != null && !projectName.equals("")) {
						if (AppState.getInstance().isConnected() && 
								context.getSession().canCommit()) {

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
		} 

		// Reached when the flag is off or any nested condition fails.
		return false;


	}
}
