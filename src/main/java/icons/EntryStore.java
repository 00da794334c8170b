/*
 * Turns the file dialog's list of recent files into StoredEntry name and path pairs, in the same
 * order; any kind other than RECENT_FILES yields null.
 */
package icons;

import java.io.File;

/**
 * Reads the entries kept in the user's settings by kind: kind 0 is the project files used last,
 * newest first (see DesktopContext's file dialog state).
 */
public final class EntryStore {

	public static final byte RECENT_FILES = 0;

	private EntryStore() {
	}

	/** The entries of the kind; null for a kind that is not kept. */
	public static StoredEntry[] load(byte kind) {
		if (kind != RECENT_FILES) {
			return null;
		}
		File[] files = DesktopContext.getInstance().getFileDialog().getRecentFiles();
		// One entry per file, each holding the file's bare name and its full path.
		StoredEntry[] entries = new StoredEntry[files.length];
		for (int i = 0; i < files.length; i++) {
			entries[i] = new StoredEntry(files[i].getName(), files[i].getPath());
		}
		return entries;
	}
}
