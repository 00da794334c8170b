/*
 * Holds at most one ChangeBatch; commit and rollback do nothing when begin has not run, and both
 * drop the batch so a second call does nothing.
 */
package icons;

/**
 * Guards a group of edits: after begin, commit keeps them as one undo step, and rollback undoes
 * them and drops them from the history. start, finish and cancel are other names for the three.
 */
public class UndoGuard {
	private ChangeBatch batch;

	public void begin() {
		batch = new ChangeBatch();
		batch.begin(0);
	}

	public void commit() {
		if (batch != null) {
			batch.end();
			batch = null;
		}
	}

	public void rollback() {
		if (batch != null) {
			batch.cancelUndo();
			batch = null;
		}
	}

	public void start() {
		begin();
	}

	public void finish() {
		commit();
	}

	public void cancel() {
		rollback();
	}
}
