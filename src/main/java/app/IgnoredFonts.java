/*
 * Keeps the ignored names in one static set that load replaces and isIgnored reads, both
 * synchronized so a lookup never sees a half-loaded set.
 */
package app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Font families the program leaves out of its font lists: one name per line in ignorefonts.txt,
 * blank lines and lines starting with '#' skipped. A missing file leaves the list empty.
 */
public class IgnoredFonts {
	private static final Set<String> names = new HashSet<String>();

	private IgnoredFonts() {
	}

	public static synchronized void load(File file) {
		// Cleared first, so a reload replaces the list and a missing file empties it.
		names.clear();
		if (file == null || !file.exists()) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#")) {
					// Stored and looked up lower-cased, so matching ignores case; on a read error
					// the names read so far are kept.
					names.add(line.toLowerCase());
				}
			}
		}
		catch (IOException e) {
			icons.ErrorLogger.logError(e);
		}
	}

	public static synchronized boolean isIgnored(String fontFamily) {
		return fontFamily != null && names.contains(fontFamily.toLowerCase());
	}
}
