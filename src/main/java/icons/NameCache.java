/*
 * Reads the system's font family names once, lazily and under the instance lock, then returns that
 * same array on every later call.
 */
package icons;

import java.awt.GraphicsEnvironment;

/**
 * The names of the font families the editors offer, read from the system once (reading them is
 * slow) and kept.
 */
public class NameCache {

	private String[] names;

	public synchronized String[] names() {
		if (names == null) {
			names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		}
		return names;
	}
}
