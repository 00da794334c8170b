/*
 * Holds a single running flag that the Report Writer's window sets and other commands read.
 */
package icons;

/**
 * The Report Writer of a main window as the other commands see it: whether it is running (its
 * window is open), in which case operations that change the whole project wait for it to close.
 */
public class ReportWriter {

	/**
	 * Volatile, so a change made on one thread is seen by reads on other threads.
	 */
	private volatile boolean running;

	public boolean isRunning() {
		return running;
	}

	/** Set when the Report Writer's window opens, cleared when it closes. */
	public void setRunning(boolean running) {
		this.running = running;
	}
}
