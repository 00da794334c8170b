/*
 * Counts nested busy steps and pairs each counted begin with one hide on its matching end. All
 * three methods lock the same instance.
 */
package icons;

/**
 * The busy state of a report generation: long steps (such as writing a diagram image) are
 * bracketed by beginBusy and endBusy, which show the wait cursor (see {@link BusyIndicator})
 * while any step of the report runs. Calls nest.
 */
public class ReportProgress {

	/**
	 * Number of steps begun and not yet ended; never negative.
	 */
	private int depth;

	public synchronized void beginBusy() {
		depth++;
		BusyIndicator.show();
	}

	/** Ends the step begun last; an end without a begin is ignored. */
	public synchronized void endBusy() {
		// Guarding the decrement keeps the count at zero and avoids a hide call that no show
		// preceded.
		if (depth > 0) {
			depth--;
			BusyIndicator.hide();
		}
	}

	public synchronized boolean isBusy() {
		return depth > 0;
	}
}
