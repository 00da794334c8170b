/*
 * Single shared queue that shows notices one by one on the event thread. show may be called from
 * any thread, since the queue is locked, and showNext drains the queue until it is empty.
 */
package icons;

import java.util.ArrayDeque;

import javax.swing.SwingUtilities;

/**
 * Shows notices over the canvas one at a time, on the event thread: a notice asked for while
 * another is open waits until that one is closed.
 */
public final class NoticePresenter {
	private static final NoticePresenter INSTANCE = new NoticePresenter();

	private final ArrayDeque<NoticeBase> waiting = new ArrayDeque<NoticeBase>();
	/**
	 * Read and written only on the event thread, through showNext.
	 */
	private boolean showing;

	private NoticePresenter() {
	}

	public static NoticePresenter getInstance() {
		return INSTANCE;
	}

	/** Queues the notice; it is shown once the notices before it are closed. */
	public void show(NoticeBase notice) {
		synchronized (waiting) {
			waiting.add(notice);
		}
		SwingUtilities.invokeLater(this::showNext);
	}

	private void showNext() {
		// While a modal notice is open, the event loop can still run a later showNext; this check
		// makes it wait, and the showNext call after the dialog closes picks the notice up.
		if (showing) {
			return;
		}
		NoticeBase next;
		synchronized (waiting) {
			next = waiting.poll();
		}
		if (next == null) {
			return;
		}
		showing = true;
		try {
			next.show();
		} finally {
			showing = false;
		}
		showNext();
	}
}
