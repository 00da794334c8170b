/*
 * File chooser filter that accepts every non-null file or folder and takes its "All Files"
 * description from Messages.
 */
package icons;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of a file chooser that accepts every file (and folder).
 */
class AllFilesFilter extends FileFilter {

	public boolean accept(File file) {
		return file != null;
	}

	public String getDescription() {
		return Messages.getInstance().get("All Files");
	}
}
