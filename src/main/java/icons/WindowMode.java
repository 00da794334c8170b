/*
 * Static check of whether the application runs in floating mode; the application context is asked
 * on every call and the answer is never cached.
 */
package icons;

/**
 * How diagram frames are shown: in floating mode each frame stands in a window of its own instead
 * of on the main window's desktop. The mode is one of the application modes (set at start with
 * -Dapp.floatingMode=true).
 */
public final class WindowMode {
	public static final String FLOATING_MODE = "floatingMode";

	private WindowMode() {
	}

	public static boolean isFloating() {
		return AppContext.getInstance().isMode(FLOATING_MODE);
	}
}
