/*
 * Caches the pattern files of the folder in a list that getPatterns fills lazily and refresh
 * replaces. Both methods are synchronized, and refresh builds a new list before swapping it in, so
 * a reader never sees a half-built list. delete checks the file against that list, removes it and
 * reads the folder again.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The design patterns saved in the user's application folder (the "patterns" folder, one file a
 * pattern, named after it). The list is read on first use and again on refresh.
 */
public class PatternManager {

	public static final String FOLDER_NAME = "patterns";

	private List<File> patterns;

	/** The folder the patterns are kept in (it may not exist yet). */
	public File getFolder() {
		return FileNameBuilder.getDirectory(FOLDER_NAME);
	}

	/** Reads the list of patterns from the folder again. */
	public synchronized void refresh() {
		List<File> found = new ArrayList<File>();
		// listFiles returns null when the folder is missing or cannot be read, which leaves the
		// list empty.
		File[] files = getFolder().listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// Only visible regular files count; subfolders and hidden files are skipped.
				if (files[i].isFile() && !files[i].isHidden()) {
					found.add(files[i]);
				}
			}
		}
		// Files sort by their abstract path names, and whether case matters in that order depends
		// on the platform.
		Collections.sort(found);
		patterns = found;
	}

	/** The pattern files, sorted by name. */
	public synchronized File[] getPatterns() {
		if (patterns == null) {
			refresh();
		}
		// Callers get a new array each time, so changing it leaves the cache alone.
		return patterns.toArray(new File[patterns.size()]);
	}

	/** The name of a pattern: its file's name without the extension. */
	public String getName(File pattern) {
		String name = pattern.getName();
		int dot = name.lastIndexOf('.');
		// The dot must not be the first character, so ".cfg" keeps its whole name while "a.b.xml"
		// gives "a.b".
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/** Whether a pattern can be applied in the project: it may be changed and there is a pattern. */
	public boolean canApply(Project project) {
		// Asking for the patterns here may trigger the first scan of the folder.
		return project != null && !project.isReadOnly() && getPatterns().length > 0;
	}

	/** Deletes the pattern's file; false when it could not be deleted. */
	public boolean delete(File pattern) {
		// Only a file in the current list is deleted, so any other File returns false. The folder
		// is read again whether or not the delete worked.
		boolean deleted = Arrays.asList(getPatterns()).contains(pattern) && pattern.delete();
		refresh();
		return deleted;
	}
}
