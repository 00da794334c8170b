/*
 * Maps the start, finish and cancel hooks of a task that runs its own work onto ProgressTask's
 * begin, finish and markCancelled.
 */
package icons;

/**
 * A ProgressTask that runs its work itself and reports start and end through fireStarted and
 * fireFinished.
 */
public abstract class BackgroundTask extends ProgressTask {

	/** The work starts (on the calling thread). */
	protected void fireStarted() {
		begin();
	}

	/** The work is done. */
	protected void fireFinished() {
		finish();
	}

	/** Asks the work to stop; only a cancelable task is marked cancelled. */
	protected void requestCancel() {
		// A request on a task that is not cancelable is ignored.
		if (isCancelable()) {
			markCancelled();
		}
	}
}
