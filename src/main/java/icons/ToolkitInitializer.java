/*
 * Applies process-wide AWT settings once, guarded by a synchronized static flag; an
 * awt.useSystemAAFontSettings value the user already set is kept, and only a missing one is set to
 * on.
 */
package icons;

import java.awt.Toolkit;

/**
 * Prepares the AWT toolkit before the main window is built: dynamic layout while resizing and
 * the platform's text anti-aliasing. Runs once, however often it is called.
 */
public final class ToolkitInitializer {
	private static boolean initialized;

	private ToolkitInitializer() {
	}

	public static synchronized void initialize() {
		if (initialized) {
			return;
		}
		initialized = true;
		Toolkit.getDefaultToolkit().setDynamicLayout(true);
		if (System.getProperty("awt.useSystemAAFontSettings") == null) {
			System.setProperty("awt.useSystemAAFontSettings", "on");
		}
	}
}
