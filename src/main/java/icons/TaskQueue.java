/*
 * Keeps one shared queue of Runnables behind a lock. Posting adds to the end and schedules at most
 * one invokeLater drain at a time. The drain, running on the event thread, takes tasks from the
 * front one at a time until the queue is empty, then clears the scheduled flag, so the next post
 * schedules a new drain.
 */
package icons;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.SwingUtilities;

/**
 * Runs posted tasks later on the event thread, one after another in the order they were posted.
 */
public final class TaskQueue {
	private static final TaskQueue INSTANCE = new TaskQueue();
	private final Deque<Runnable> pending = new ArrayDeque<Runnable>();
	private boolean scheduled;

	private TaskQueue() {
	}

	public static TaskQueue getInstance() {
		return INSTANCE;
	}

	/** Queues the task; it runs on the event thread after the tasks posted before it. */
	public void post(Runnable task) {
		synchronized (pending) {
			pending.addLast(task);
			// A drain is already scheduled or running, and it will pick up this task; posting
			// again from inside a running task also lands here.
			if (scheduled) {
				return;
			}
			scheduled = true;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				runPending();
			}
		});
	}

	private void runPending() {
		while (true) {
			Runnable task;
			synchronized (pending) {
				task = pending.pollFirst();
				if (task == null) {
					// The flag is cleared inside the same lock that post uses, so a task added at
					// the same time either is seen by this drain or starts a new one.
					scheduled = false;
					return;
				}
			}
			try {
				task.run();
			} catch (RuntimeException e) {
				ErrorLogger.logError(e);
			}
		}
	}
}
