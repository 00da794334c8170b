/*
 * Holds a single flag that the view's listeners read before they act on field changes.
 */
package app;

/**
 * Holds whether a view is being updated from its model, so the changes the update makes to the
 * view's fields are not taken for user edits and written back.
 */
public class UpdateGuard {
	private boolean updating;

	/**
	 * Both accessors are synchronized, so a value set on one thread is seen by the others.
	 */
	public synchronized boolean isUpdating() {
		return updating;
	}

	public synchronized void setUpdating(boolean updating) {
		this.updating = updating;
	}
}
