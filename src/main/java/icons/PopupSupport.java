/*
 * Answers true only when the Java runtime is not headless, that is when AWT has a display,
 * keyboard and mouse to use.
 */
package icons;

import java.awt.GraphicsEnvironment;

/**
 * Whether choosers may open as popups under their toolbar buttons (colour palettes, font and size
 * lists); without a display they fall back to dialogs.
 */
public final class PopupSupport {
	private PopupSupport() {
	}

	public static boolean isEnabled() {
		return !GraphicsEnvironment.isHeadless();
	}
}
