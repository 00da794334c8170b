/*
 * Adds no behaviour of its own; every argument goes unchanged to TransactionBoundary.
 */
package icons;

/**
 * Marks the start (or end) of a view's undoable change in the undo history; see
 * {@link TransactionBoundary}.
 */
public class ScopedEvent extends TransactionBoundary {

	public ScopedEvent(TransactionManager tracker, boolean start, EventSequence sequence) {
		super(tracker, start, sequence);
	}
}
