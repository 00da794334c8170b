/*
 * Holds the model element a synchronization step works on, so that AbstractSyncHandler can pick
 * the commit handler by the element's kind; subclasses supply perform and finish.
 */
package icons;

/**
 * A code synchronization step run by the {@link SyncQueue}: perform changes the code for the
 * element, finish runs after every action of the run has performed. An action that fails cancels
 * itself in the queue.
 */
public abstract class AbstractSyncAction implements CommitInfo {

	private ModelElement4 element;

	public ModelElement4 getElement() {
		return element;
	}

	public void setElement(ModelElement4 element) {
		this.element = element;
	}

	public abstract void perform(SyncRequest request);

	public abstract void finish(SyncRequest request);

	/**
	 * When no element has been set, string concatenation prints "null" in the parentheses, so
	 * logging a new action does not throw.
	 */
	public String toString() {
		return getClass().getSimpleName() + "(" + (element == null ? null : element.getName()) + ")";
	}
}
