/*
 * Static file helpers: a save dialog limited to files, a copy that first creates the target's
 * folder, and a recursive listing of a folder tree. Errors give null or false, or leave a branch
 * out of the list, rather than throwing.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFileChooser;

/**
 * File chores of the IDE integration: choosing a target file, copying a file, and listing the
 * files of a directory tree.
 */
public class FileHelper {

	/** Asks for a file to save to, starting in the directory; null when the user cancels. */
	public static File chooseFile(File directory, Component parent) {
		// A null directory passes null to the chooser, which then opens at its default folder.
		JFileChooser chooser = new JFileChooser(directory == null ? null : directory.getAbsoluteFile());
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		return chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	/** Copies the file over the target (making its directory); false when it fails. */
	public static boolean copyFile(File source, File target) {
		try {
			File dir = target.getAbsoluteFile().getParentFile();
			// Folders are made only when missing; if mkdirs fails, false is returned before any
			// copy is tried.
			if (dir != null && !dir.exists() && !dir.mkdirs()) {
				return false;
			}
			Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			ErrorLogger.logException(e);
			return false;
		}
	}

	/** The files in the directory and all its subdirectories, with the directories too if asked. */
	public static File[] listFiles(File root, boolean includeDirectories) {
		List<File> result = new ArrayList<File>();
		collect(root, includeDirectories, result);
		return result.toArray(new File[result.size()]);
	}

	private static void collect(File dir, boolean includeDirectories, List<File> result) {
		File[] children = dir.listFiles();
		// listFiles gives null for a path that is not a readable folder, so such a root yields an
		// empty result instead of an exception.
		if (children == null) {
			return;
		}
		for (File child : children) {
			// A folder, when included, comes just before its contents; with includeDirectories
			// false, subfolders are still searched.
			if (child.isDirectory()) {
				if (includeDirectories) {
					result.add(child);
				}
				collect(child, includeDirectories, result);
			} else {
				result.add(child);
			}
		}
	}
}
