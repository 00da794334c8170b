/*
 * Static-only helper, never instantiated, that toggles a main window's ribbon while the window is
 * full screen.
 */
package icons;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;

/**
 * The ribbon of a full-screen main window: full screen starts with the ribbon minimized (see
 * MainFrame), and apply shows or hides it again on request.
 */
final class FullScreenHelper {

	private FullScreenHelper() {
	}

	/**
	 * While the window is full screen, switches its ribbon between minimized and shown; outside
	 * full screen the ribbon is left as the user set it.
	 */
	static void apply(MainFrame frame, WindowState state) {
		if (frame == null || state == null || !state.isFullScreen()) {
			return;
		}
		JRibbon ribbon = frame.getRibbon();
		if (ribbon != null) {
			// Each call flips the current state, so two calls restore it. Revalidating the root
			// pane afterwards lays the window out again for the ribbon's new size.
			ribbon.setMinimized(!ribbon.isMinimized());
			frame.getRootPane().revalidate();
		}
	}
}
