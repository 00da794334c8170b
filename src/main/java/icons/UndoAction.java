package icons;

/**
 * One entry of a ChangeSet: it keeps a property value of its subject (a component state or
 * holder) from before a change. Applying the entry puts the kept value back through the
 * subject's apply method, which records into the given change set, and keeps the value it
 * replaced, so applying it again restores the change. Subclasses override apply or
 * submitCommand, and reset or clear to drop their references.
 */
public abstract class UndoAction {
	private Object subject;

	protected UndoAction(Object subject) {
		this.subject = subject;
	}

	/**
	 * The component state or holder whose value this entry keeps.
	 */
	public Object getSubject() {
		return subject;
	}

	/**
	 * Swaps the kept value with the current one; the subject records into changeSet.
	 */
	public void apply(ChangeSet changeSet) {
		submitCommand(changeSet);
	}

	public void submitCommand(ChangeSet changeSet) {
		apply(changeSet);
	}

	/**
	 * Drops the references this entry holds.
	 */
	public void reset() {
		clear();
	}

	public void clear() {
		subject = null;
	}

	/**
	 * Releases the subject too, whichever of reset and clear a subclass overrides.
	 */
	final void release() {
		reset();
		subject = null;
	}
}
