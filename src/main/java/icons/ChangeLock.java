package icons;

/**
 * A change batch under the names the inline editors use: acquire opens it and release closes it.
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
}
