/*
 * Decides between a plain save and a save-as for the context's open project, then delegates the
 * work to the context.
 */
package icons;

import java.awt.Window;

/**
 * Saves the project open in a main window: to its file, or to a file the user chooses when it
 * has none yet or when a choice is asked for.
 */
public class SaveService {

	private final AppContext4 context;

	public SaveService(AppContext4 context) {
		this.context = context;
	}

	/**
	 * Saves the open project over the parent window; with chooseFile, or when the project has
	 * never been saved to a file, the user picks the file first.
	 */
	public void saveWithDialog(Window parent, boolean chooseFile) {
		Project project = context.getProject();
		// With no open project, nothing happens and no dialog is shown.
		if (project == null) {
			return;
		}
		// A project without a file always goes through save-as, even when chooseFile is false.
		if (chooseFile || project.getFile() == null) {
			context.saveAs(parent);
		} else {
			context.saveProject(parent);
		}
	}
}
