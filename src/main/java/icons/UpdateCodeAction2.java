/*
 * Updates the project's code: via ProjectCodeUpdater with the main frame when auto-sync is off, or
 * via the diagram session when it is on. The action is available whenever the app is connected,
 * except in shared mode, where the open file must also equal the current project file.
 */
package icons;

import java.awt.event.ActionEvent;

import org.openide.filesystems.FileObject;

/**
 * Update the current project's code.
 */
public class UpdateCodeAction2 extends UmlAction {

	public UpdateCodeAction2() {
		super(Messages.getInstance().getMessage("Update Code"), AppContext.getInstance().getIcon());
	}

        @Override
	protected void perform(ActionEvent e) {
		if(!FeatureFlags.autoSync)
			ProjectCodeUpdater.update(ProjectContext.getInstance().getMainFrame());
		else
			AppContext3.getInstance().getDiagramContext().getSession().updateCode();
	}

        @Override
	protected boolean isAvailable() {
		if (!AppState.getInstance().isConnected())
			return false;

		if (RuntimeMode.isSharedMode()) {
			FileObject openFile = AppState.getInstance().getOpenFile();

			if (openFile != null) {
				FileObject currentFile = ProjectFiles.getInstance().getCurrentFile();

				if (openFile.equals(currentFile))
					return true;
			}
			return false;
		} else {
			return true;
		} 
	}
}
