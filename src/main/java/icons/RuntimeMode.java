/*
 * Answers questions about the running environment by asking the platform and app singletons on
 * each call; it keeps no state of its own.
 */
package icons;

import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

/** How the program runs at the moment: without a display, verbose, shared, on the event thread. */
public class RuntimeMode {
	public static final String SHARED_MODE = "sharedMode";

	private RuntimeMode() {
	}

	/** No display: nothing is animated or shown. */
	public static boolean getHeadless() {
		// Asks AWT's GraphicsEnvironment, which reports whether a display, keyboard and mouse are
		// available.
		return GraphicsEnvironment.isHeadless();
	}

	/** Verbose (debug) mode, where automatic clean-ups are left out to be seen (see ErrorLogger). */
	public static boolean getVerbose() {
		return ErrorLogger.isDebugMode();
	}

	/** One model project is shared by several IDE projects (AppContext mode "sharedMode"). */
	public static boolean isSharedMode() {
		// The mode is looked up on every call, so a change made through AppContext is seen at
		// once.
		return AppContext.getInstance().isMode(SHARED_MODE);
	}

	public static boolean isEventThread() {
		// True only on Swing's event dispatch thread.
		return SwingUtilities.isEventDispatchThread();
	}
}
