/*
 * Singleton that gives a window its saved bounds when they still lie on a screen, and otherwise a
 * centred default size.
 */
package icons;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Puts windows back where they were.
 */
public class WindowPlacer {
	private static final WindowPlacer INSTANCE = new WindowPlacer();

	public static WindowPlacer getInstance() {
		return INSTANCE;
	}

	/**
	 * Gives the window the saved bounds when at least a 40 by 40 pixel corner of them lies on one
	 * of the screens. Otherwise, and without saved bounds, the window takes four fifths of the
	 * main screen's usable area, centred on it.
	 */
	public void restoreBounds(Window window, Rectangle bounds) {
		// Zero or negative sizes are treated the same as having no saved bounds.
		if (bounds != null && bounds.width > 0 && bounds.height > 0 && isOnScreen(bounds)) {
			window.setBounds(bounds);
			return;
		}
		Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// For example, a usable area of 1920x1040 at the origin gives a 1536x832 window placed at
		// (192, 104).
		int w = screen.width * 4 / 5;
		int h = screen.height * 4 / 5;
		window.setBounds(screen.x + (screen.width - w) / 2, screen.y + (screen.height - h) / 2, w, h);
	}

	private static boolean isOnScreen(Rectangle bounds) {
		// Only the top-left 40x40 corner is tested, and it must lie wholly within one screen's
		// bounds, so a corner that spans two screens fails.
		Rectangle corner = new Rectangle(bounds.x, bounds.y, 40, 40);
		for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
			GraphicsConfiguration gc = device.getDefaultConfiguration();
			if (gc.getBounds().contains(corner)) {
				return true;
			}
		}
		return false;
	}
}
