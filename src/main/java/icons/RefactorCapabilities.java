/*
 * A process-wide static flag with a single value, so nested users must put back the old value, as
 * the cleanup does.
 */
package icons;

/**
 * Whether a refactoring is working on the projects right now: a cleanup turns it on while it
 * unlinks and deletes the moved items, and puts back the state it found when it ends.
 */
public final class RefactorCapabilities {

	/**
	 * volatile, so a value set on one thread is seen by reads on other threads.
	 */
	private static volatile boolean enabled;

	private RefactorCapabilities() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}
}
