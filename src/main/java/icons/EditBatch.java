/*
 * Counts nested begin and end calls under the instance lock. The outermost pair opens and closes
 * one unrecorded change batch.
 */
package icons;

/**
 * Brackets work that changes the project from outside the user's edits, such as a teamwork
 * commit or branch: edits made between the outermost begin and end are grouped and not recorded
 * as undo steps. Calls may nest. As the undo managers' sync handler it keeps undo and redo from
 * running meanwhile, and tells the application's change listeners after each undo or redo.
 */
public class EditBatch implements SyncHandler {
	/**
	 * The single shared instance; the private constructor prevents others.
	 */
	private static final EditBatch instance = new EditBatch();

	private int depth;
	private ChangeBatch batch;

	public static EditBatch getInstance() {
		return instance;
	}

	private EditBatch() {
	}

	public synchronized void begin() {
		// Only the first begin creates the batch; inner begins just count.
		if (depth++ == 0) {
			batch = new ChangeBatch();
			batch.beginUnrecorded();
		}
	}

	public synchronized void end() {
		// An end without a matching begin leaves depth at 0 and does nothing.
		if (depth > 0 && --depth == 0) {
			batch.end();
			batch = null;
		}
	}

	/**
	 * True from the outermost begin until its matching end.
	 */
	public synchronized boolean isSyncing() {
		return depth > 0;
	}

	public void undoPerformed() {
		ChangeNotifier.getInstance().fireChanged();
	}

	public void redoPerformed() {
		ChangeNotifier.getInstance().fireChanged();
	}
}
