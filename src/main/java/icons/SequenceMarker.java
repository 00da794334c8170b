/*
 * Passes the manager, the start flag and the event sequence unchanged to TransactionBoundary, and
 * adds no behaviour of its own.
 */
package icons;

/**
 * Marks the start (or end) of a panel's undoable change in the undo history; see
 * {@link TransactionBoundary}.
 */
public class SequenceMarker extends TransactionBoundary {

	public SequenceMarker(TransactionManager manager, boolean start, EventSequence sequence) {
		super(manager, start, sequence);
	}
}
