/*
 * Reopens the current project, through the diagram root model when connected or through an IDE
 * open-project action otherwise, and logs any failure as a warning. isAvailable needs a project
 * path that is not one of the session's folders. When a diagram context exists, it also needs a
 * non-null current file that is not the open file of a connected app state. Without a diagram
 * context, only the path check applies.
 */
package icons;

import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import org.openide.filesystems.FileObject;

/**
 * This action imports the current project.
 */
public class ImportProjectAction3 extends UmlAction {

	private final VPSDEAction action;

	public ImportProjectAction3(VPSDEAction iAction) 
        {
		super(Messages.getInstance().getMessage("Import {0} Project",
                                                ProductInfo.getProductName()),
                      IconLoader.getIcon("icons/toolbar/Import.png"));

		action = iAction;
	}

    @Override
	protected boolean isAvailable() {

		if (ProjectContext.getInstance().getProjectPath() == null)
			return false;

		String projectPath = ProjectContext.getInstance().getProjectPath();


		if(AppContext3.getInstance()!=null && AppContext3.getInstance().getDiagramContext() != null) {
			String[] folder = AppContext3.getInstance().getDiagramContext().getSession().getFolders();
			if(projectPath != null && folder != null) {
				// Entries are compared by exact string equality, so a path written differently
				// from the folder entry does not disable the action.
				for(String pp : folder) {
					if(projectPath.equals(pp)) {
						return false;
					}
				}
			}
                        
                        FileObject currentFile = ProjectFiles.getInstance().getCurrentFile();
			if (currentFile == null)
				return false;

			if (AppState.getInstance().isConnected() && currentFile.equals(AppState.getInstance().getOpenFile())) {
				return false;
			}
		}

		return true;
	}

    @Override
	protected void perform(ActionEvent e) {
            
			try {
				// With no project loaded, perform does nothing.
				if(ProjectContext.getInstance().getProject() != null) {
			
					if(AppState.getInstance().isConnected()) {
						AppContext3.getInstance().getDiagramContext().getRootModel().reopenProject();
					} else {
						// The IDE action stored at construction is passed on unchanged, and the
						// open action receives the same event.
						IdeOpenProjectAction openAction = new IdeOpenProjectAction(action);
						openAction.actionPerformed(e);
					}
				}
			} catch(Exception ex) {
				ErrorLogger.logWarning(ex);
			}
	}

	public static Icon getImportIcon() {
		return IconLoader.getIcon("icons/eclipse/Import.gif");
	}
}
