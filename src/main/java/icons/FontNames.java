/*
 * Lists the font families once and caches them in a static array under the class lock; each call
 * returns its own copy, so callers may change it freely.
 */
package icons;

import java.awt.GraphicsEnvironment;

/**
 * The font family names a font chooser offers: the installed families (looked up once), or the
 * logical families when they cannot be listed (e.g. without a display).
 */
public final class FontNames {
	private static final String[] LOGICAL = { "Dialog", "DialogInput", "Monospaced", "SansSerif", "Serif" };
	private static String[] families;

	private FontNames() {
	}

	/** A copy of the family names, sorted as the system lists them. */
	public static synchronized String[] getFamilyNames() {
		if (families == null) {
			String[] found = null;
			if (PlatformFlags.isFontListSupported()) {
				found = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
			}
			// A null or empty result, or a platform flag saying listing is unsupported, falls back
			// to the five logical families.
			families = found != null && found.length > 0 ? found : LOGICAL;
		}
		return families.clone();
	}
}
