/*
 * Two file helpers: a save dialog preset with a folder and file name, and a recursive copy of a
 * folder tree that makes missing folders and replaces existing files, keeping their attributes.
 * The copy stops at the first failure, keeps whatever was already copied, logs the I/O error and
 * returns false.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;

/**
 * File helpers of the IDE actions: asking the user for a file to write, and copying a directory
 * tree.
 */
public class FileUtils {

	/**
	 * Asks the user for a file to save to, starting in dir with defaultName filled in.
	 *
	 * @return the chosen file, or null when the user cancelled
	 */
	public static File chooseFile(File dir, String defaultName) {
		JFileChooser chooser = new JFileChooser(dir);
		if (defaultName != null && defaultName.length() > 0) {
			// The name is placed in the dialog's current folder: the given one or, for null, the
			// chooser's default.
			chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), defaultName));
		}
		if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		return chooser.getSelectedFile();
	}

	/**
	 * Copies source with all its files and subdirectories to target (made if missing); existing
	 * files are replaced.
	 *
	 * @return false when source is no directory or a file could not be copied (the error is
	 *         logged)
	 */
	public boolean copyDirectory(File source, File target) {
		if (!source.isDirectory()) {
			return false;
		}
		try {
			copyTree(source, target);
			return true;
		} catch (IOException e) {
			ErrorLogger.logException(e);
			return false;
		}
	}

	private void copyTree(File source, File target) throws IOException {
		if (source.isDirectory()) {
			// A target that is already a folder is reused; otherwise mkdirs must succeed, so an
			// ordinary file standing in the way stops the copy.
			if (!target.isDirectory() && !target.mkdirs()) {
				throw new IOException("Cannot create " + target);
			}
			// list gives null when the folder cannot be read; the target folder is then made but
			// left empty.
			String[] names = source.list();
			if (names != null) {
				for (String name : names) {
					copyTree(new File(source, name), new File(target, name));
				}
			}
		} else {
			Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.COPY_ATTRIBUTES);
		}
	}
}
