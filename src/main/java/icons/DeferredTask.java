/*
 * Coalescing base for event-thread work: schedule queues this runnable once, and run clears the
 * flag before calling flush. The flag is read and written only while holding the instance lock, so
 * schedule may be called from any thread.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Work put off to the event thread: schedule queues one run of flush, however often it is called
 * before that run.
 */
public abstract class DeferredTask implements Runnable {

	/**
	 * True from the first schedule until run starts; guarded by this.
	 */
	private boolean scheduled;

	/** The work. */
	protected abstract void flush();

	/** Queues flush on the event thread, unless it is already queued. */
	public synchronized void schedule() {
		if (!scheduled) {
			scheduled = true;
			SwingUtilities.invokeLater(this);
		}
	}

	public synchronized boolean isScheduled() {
		return scheduled;
	}

	public void run() {
		synchronized (this) {
			// Cleared before flush, so a schedule call made during flush queues a new run rather
			// than being swallowed.
			scheduled = false;
		}
		// Called outside the lock, so flush may call schedule without blocking.
		flush();
	}
}
