/*
 * Declares a dialog service whose chooseFiles takes the same arguments as FileChooser.chooseFiles,
 * together with the selection mode and file type it uses by default.
 */
package icons;

import java.awt.Component;
import java.io.File;

import javax.swing.filechooser.FileFilter;

/** Shows the file dialogs (see FileChooser for the arguments). */
public interface FileDialogService {
	File[] chooseFiles(Component parent, String title, int fileSelectionMode, FileFilter[] filters, int activeFilterIndex,
			String initialFileName, byte fileType);

	/** The selection mode the service uses by default. */
	int getSelectionMode();

	/** The file type (FileChooser.OPEN or SAVE) the service uses by default. */
	byte getFileType();
}
