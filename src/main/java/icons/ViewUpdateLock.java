/*
 * A static counter: each lock adds one and each release takes one away, never going below zero.
 * For example, two locks and one release still leave the views locked.
 */
package icons;

/**
 * The global lock on view updates, set while the workspace's views have their listeners switched
 * off. Locks nest: the views are unlocked when every lock has been released.
 */
public final class ViewUpdateLock {
	private static int depth;

	private ViewUpdateLock() {
	}

	/** Takes (true) or releases (false) one lock; a release without a lock is ignored. */
	public static synchronized void setLocked(boolean locked) {
		if (locked) {
			depth++;
		}
		else if (depth > 0) {
			depth--;
		}
	}

	public static synchronized boolean isLocked() {
		return depth > 0;
	}
}
