/*
 * Keeps the recent project list as one string array under a single SettingsStore key; add reads
 * and rewrites the whole array, and save flushes the store.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** The project files opened last, newest first, kept in the user's preferences. */
public class RecentProjects {
	public static final int MAX = 10;
	private static final String KEY = "preferences.recentProjects";

	private final SettingsStore store;

	public RecentProjects(SettingsStore store) {
		this.store = store;
	}

	/** The paths, newest first; null when none were recorded. */
	public String[] getPaths() {
		return store.getStrings(KEY);
	}

	/** Records the path as the newest (moving it up when listed), keeping at most MAX. */
	public void add(String path) {
		// A null path is ignored and leaves the list unchanged.
		if (path == null) {
			return;
		}
		List<String> paths = new ArrayList<String>();
		paths.add(path);
		String[] old = getPaths();
		if (old != null) {
			for (String p : old) {
				// Skips the path's old entry, so each path appears once, and stops taking entries
				// at MAX; e.g. adding C to [A, B, C] gives [C, A, B].
				if (!p.equals(path) && paths.size() < MAX) {
					paths.add(p);
				}
			}
		}
		store.setStrings(KEY, paths.toArray(new String[paths.size()]));
	}

	/** Writes the list to the preferences file now. */
	public void save() {
		store.save();
	}
}
