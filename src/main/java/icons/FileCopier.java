/*
 * Offers a save dialog for choosing where a copy goes, plus three copy routines: a static copy
 * between two files, an instance alias of it, and a copy into a folder that can pick a free
 * numbered name. Failures never throw; they come back as false or null, and I/O errors are logged.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Copies files, and asks for the file to copy a project to.
 */
public class FileCopier {

	/**
	 * Asks for the destination file in a save dialog over the frame, starting at the file (or
	 * folder); null when cancelled.
	 */
	public static File chooseFile(File start, JFrame frame) {
		JFileChooser chooser = new JFileChooser();
		if (start != null) {
			File absolute = start.getAbsoluteFile();
			// The absolute form is tested, so a relative start is resolved against the working
			// folder; a folder opens the dialog there, and a file is preselected.
			if (absolute.isDirectory()) {
				chooser.setCurrentDirectory(absolute);
			} else {
				chooser.setSelectedFile(absolute);
			}
		}
		return chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	/**
	 * Copies the file over the destination, making the destination's folders; false (after
	 * logging) when the source is not a file or the copy fails.
	 */
	public static boolean copy(File source, File destination) {
		if (source == null || destination == null || !source.isFile()) {
			return false;
		}
		try {
			File parent = destination.getAbsoluteFile().getParentFile();
			if (parent != null) {
				Files.createDirectories(parent.toPath());
			}
			Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			ErrorLogger.log(e);
			return false;
		}
	}

	/** Same as {@link #copy(File, File)}. */
	public boolean copyFile(File source, File destination) {
		return copy(source, destination);
	}

	/**
	 * Copies the file at the path into the folder; returns the name of the copy, or null when the
	 * copy fails. With rename, a different file already there keeps its name and the copy gets a
	 * numbered one ("name_1.ext").
	 */
	public String copy(String path, File folder, boolean rename) {
		File source = new File(path);
		if (folder == null || !source.isFile()) {
			return null;
		}
		String name = source.getName();
		File target = new File(folder, name);
		int dot = name.lastIndexOf('.');
		// Only a dot after the first character splits off an extension, so ".profile" keeps its
		// whole name as the base and its numbered copy is ".profile_1".
		String base = dot > 0 ? name.substring(0, dot) : name;
		String extension = dot > 0 ? name.substring(dot) : "";
		// With rename, names are tried until one is free or already holds the same bytes: if a.txt
		// exists with other content, a_1.txt and then a_2.txt are tried, and an identical file is
		// overwritten. Without rename the first name is used and replaced.
		for (int i = 1; rename && target.exists() && !sameContent(source, target); i++) {
			target = new File(folder, base + "_" + i + extension);
		}
		return copy(source, target) ? target.getName() : null;
	}

	/**
	 * Lengths are compared first, so the files are read only when their lengths match; a read
	 * error counts as different and moves on to the next name.
	 */
	private static boolean sameContent(File a, File b) {
		try {
			return a.length() == b.length() && java.util.Arrays.equals(Files.readAllBytes(a.toPath()), Files.readAllBytes(b.toPath()));
		} catch (IOException e) {
			return false;
		}
	}
}
