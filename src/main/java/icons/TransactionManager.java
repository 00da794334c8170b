/*
 * All five getters end in newSequence, so overriding newSequence alone changes what every caller
 * receives; by default every call returns a distinct new sequence.
 */
package icons;

/**
 * Source of the event sequences of a view's undoable transactions: each transaction gets a new
 * sequence (the five getters are the callers' names for that).
 */
public abstract class TransactionManager {

	/**
	 * The name of the transactions' source, shown for its undo steps; null for none.
	 */
	public abstract String getName();

	public EventSequence newSequence() {
		return new EventSequence();
	}

	public EventSequence createSequence() {
		return newSequence();
	}

	public EventSequence getEventSequence() {
		return newSequence();
	}

	public EventSequence beginSequence() {
		return newSequence();
	}

	public EventSequence newEventSequence() {
		return newSequence();
	}
}
