/*
 * Reports two display capabilities. Full-screen support is computed once, when the class
 * initialises; font listing is checked again on every call.
 */
package icons;

import java.awt.GraphicsEnvironment;

/**
 * What the platform the application runs on can do.
 */
public final class PlatformFlags {
	/** Whether a window can take the whole screen (false without a screen). */
	public static final boolean fullScreenSupported = detectFullScreen();

	private PlatformFlags() {
	}

	private static boolean detectFullScreen() {
		try {
			// Headless is tested first, because the screen-device calls throw HeadlessException
			// there.
			return !GraphicsEnvironment.isHeadless()
					&& GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isFullScreenSupported();
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Whether the installed font families can be listed for a font chooser. */
	public static boolean isFontListSupported() {
		if (GraphicsEnvironment.isHeadless()) {
			return false;
		}
		try {
			String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
			// A null or empty family list also counts as no support.
			return families != null && families.length > 0;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
