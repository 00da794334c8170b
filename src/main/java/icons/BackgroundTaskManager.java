/*
 * A singleton that queues runnables on one daemon thread and hands back a Future for each one.
 */
package icons;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks one after another on a single background (daemon) thread, in the order they were
 * submitted; a task that fails is logged and the next one runs.
 */
public final class BackgroundTaskManager {
	private static final BackgroundTaskManager INSTANCE = new BackgroundTaskManager();

	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "Background tasks");
			// The thread is a daemon, so queued work never keeps the program running at exit.
			thread.setDaemon(true);
			return thread;
		}
	});

	public static BackgroundTaskManager getInstance() {
		return INSTANCE;
	}

	public Future<?> submit(final Runnable task) {
		// The wrapper catches every Throwable and reports it. The returned Future therefore
		// completes normally even when the task fails, and later tasks still run.
		return executor.submit(new Runnable() {
			public void run() {
				try {
					task.run();
				}
				catch (Throwable t) {
					ErrorLogger.reportError(t);
				}
			}
		});
	}
}
