/*
 * Holds one process-wide flag, volatile so every thread reads the latest value; setEnabled is
 * synchronized so reading the old value and writing the new one happen as one step, which nested
 * callers need to restore correctly.
 */
package icons;

/**
 * Whether model elements are loaded "properly", that is as part of opening a project (registered
 * with the project's storage), rather than rebuilt in memory by an edit or its undo. Callers turn
 * it off around such rebuilds and restore the value they found.
 */
public final class LoadingState {
	private static volatile boolean enabled = true;

	private LoadingState() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/** Sets the state and returns the one it replaces, for restoring it later. */
	public static synchronized boolean setEnabled(boolean value) {
		boolean previous = enabled;
		enabled = value;
		return previous;
	}
}
