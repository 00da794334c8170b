/*
 * Runs posted requests one after another on the event thread, with at most one drain scheduled at
 * a time.
 */
package icons;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.SwingUtilities;

/**
 * The queue of requests on the editable model: requests posted run later on the event thread,
 * one after another in the order they were posted.
 */
public final class ChangeQueue {
	private static final ChangeQueue EDITABLE = new ChangeQueue();

	private final Deque<Runnable> requests = new ArrayDeque<Runnable>();
	/**
	 * True from the first post until drain finds the queue empty; posts in between only enqueue,
	 * and the running drain picks them up.
	 */
	private boolean scheduled;

	private ChangeQueue() {
	}

	/** The queue of the editable model. */
	public static ChangeQueue getEditable() {
		return EDITABLE;
	}

	public void post(Runnable request) {
		synchronized (requests) {
			requests.addLast(request);
			if (scheduled) {
				return;
			}
			scheduled = true;
		}
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				drain();
			}
		});
	}

	private void drain() {
		while (true) {
			Runnable request;
			synchronized (requests) {
				request = requests.pollFirst();
				// The flag is cleared under the same lock as the empty check, so a concurrent post
				// is either taken by this loop or schedules a new drain.
				if (request == null) {
					scheduled = false;
					return;
				}
			}
			try {
				request.run();
			} catch (RuntimeException e) {
				// A failing request is logged, and the next one still runs.
				ErrorLogger.log(e);
			}
		}
	}
}
