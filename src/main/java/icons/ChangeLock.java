/*
 * Renames the begin/end pair of ChangeBatch: acquire and lock pass their count straight to begin,
 * and release and unlock call end.
 */
package icons;

/**
 * A change batch under the names the inline editors use: acquire (or lock) opens it and release
 * (or unlock) closes it.
 * A merged lock adds its edits to the newest undo step instead of making a step of its own.
 */
public class ChangeLock extends ChangeBatch {

	public ChangeLock(boolean merged) {
		setMerged(merged);
	}

	public void acquire(int count) {
		begin(count);
	}

	public void release() {
		end();
	}

	/** Same as acquire. */
	public void lock(int count) {
		acquire(count);
	}

	/** Same as release. */
	public void unlock() {
		release();
	}
}
