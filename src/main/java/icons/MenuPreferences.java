/*
 * Keeps one shared set of hidden paths, filled by load from the file in the application folder.
 * getInstance creates the singleton lazily and loads the file once, and get(true) reloads into
 * that same instance. isVisible walks a path up through its '/'-separated prefixes and answers
 * false at the first one found in the set. All the other query methods return the same answer as
 * isVisible.
 */
package icons;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The user's choice of menus and toolbars to hide ("Menu/File/Print", "Toolbar/Diagram"), read
 * from hidden_menus.txt in the application folder: one path per line. A path is shown unless it
 * or one of its parents ("Menu/File") is listed.
 */
public class MenuPreferences {
	public static final String FILE_NAME = "hidden_menus.txt";

	private static MenuPreferences instance;

	private final Set<String> hidden = new HashSet<String>();

	protected MenuPreferences() {
		load();
	}

	public static synchronized MenuPreferences getInstance() {
		if (instance == null) {
			instance = new MenuPreferences();
		}
		return instance;
	}

	public static MenuPreferences getInstance(boolean reload) {
		return get(reload);
	}

	/** The preferences; with reload, read again from the file first. */
	public static synchronized MenuPreferences get(boolean reload) {
		MenuPreferences preferences = getInstance();
		if (reload) {
			preferences.load();
		}
		return preferences;
	}

	private synchronized void load() {
		// The set is cleared first, so a reload drops paths removed from the file; a missing file
		// leaves nothing hidden.
		hidden.clear();
		File file = FileNameBuilder.getFile(FILE_NAME, false);
		if (!file.exists()) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Lines are trimmed, and blank lines and lines starting with '#' are skipped, so "
				// Menu/File " hides "Menu/File".
				if (line.length() > 0 && !line.startsWith("#")) {
					hidden.add(line);
				}
			}
		}
		catch (IOException e) {
			ErrorLogger.logError(e);
		}
	}

	/** The path is shown: neither it nor a parent of it is hidden. */
	public synchronized boolean isVisible(String path) {
		if (path == null) {
			// A null path is always visible.
			return true;
		}
		String current = path;
		while (true) {
			if (hidden.contains(current)) {
				return false;
			}
			int slash = current.lastIndexOf('/');
			// E.g. "Menu/File/Print" checks itself, then "Menu/File", then "Menu"; a leading '/'
			// is never cut down to an empty string.
			if (slash <= 0) {
				return true;
			}
			current = current.substring(0, slash);
		}
	}

	public boolean isEnabled(String path) {
		return isVisible(path);
	}

	public boolean isMenuEnabled(String path) {
		return isVisible(path);
	}

	public boolean isMenuVisible(String path) {
		return isVisible(path);
	}

	public boolean isShown(String path) {
		return isVisible(path);
	}

	public boolean isAllowed(String path) {
		return isVisible(path);
	}

	public boolean contains(String path) {
		return isVisible(path);
	}
}
