/*
 * Holds one program-wide exiting flag that any thread may set and read.
 */
package icons;

/**
 * Program-wide run state: whether the windows are being torn down, so deferred updates and
 * selection publishing can be skipped meanwhile.
 */
public final class RuntimeState {
	/**
	 * Volatile, so a value set on one thread is seen by others without locking.
	 */
	private static volatile boolean exiting;

	private RuntimeState() {
	}

	public static boolean isExiting() {
		return exiting;
	}

	public static void setExiting(boolean exiting) {
		RuntimeState.exiting = exiting;
	}
}
