/*
 * Replaces the current project with one the user picks. It runs the save prompt, then a file
 * chooser, then StartupCommands.openFile, and any step that declines ends the call with false.
 */
package icons;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Imports a project file into the window: as the IDE versions of Import Project do (they hand
 * on to Open Project), the chosen project is opened in place of the current one, after the
 * current one's changes are offered to be saved.
 */
final class ImportService {

	private ImportService() {
	}

	/** Asks for the project file and opens it; false when the user cancels or it can't be read. */
	static boolean importInto(Project current, Window parent) {
		// Only a dirty project triggers the save prompt; if saveChanges returns false, the chooser
		// never opens.
		if (current != null && current.isDirty() && !StartupCommands.saveChanges(ProgramOperations.frame())) {
			return false;
		}
		// Starts in the current project's folder, or in the working directory when there is no
		// project or the project has no file.
		JFileChooser chooser = new JFileChooser(current != null && current.getFile() != null
				? current.getFile().getParentFile() : new File(System.getProperty("user.dir")));
		chooser.setDialogTitle(Messages.getInstance().translate("Import {0} Project", ProductInfo.getProductName()));
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return false;
		}
		return StartupCommands.openFile(chooser.getSelectedFile().getPath());
	}
}
