/*
 * Declares a window's file commands, each given the component its dialogs appear over. The element
 * variants work on the chosen elements, and the getters give the dialog's last folder and the
 * recent files.
 */
package icons;

import java.awt.Component;
import java.io.File;

/**
 * The file commands of a window (save, save as, export, quick save, and saving or exporting
 * chosen elements), with the file dialog's last folder and recent files.
 */
public interface FileActionHandler {
	void save(Component parent);

	void saveElements(Component parent, ModelElement[] elements);

	void saveAs(Component parent);

	void export(Component parent);

	void exportElements(Component parent, ModelElement[] elements);

	void quickSave(Component parent);

	File getLastDirectory();

	File[] getRecentFiles();
}
