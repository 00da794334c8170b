/*
 * A singleton with one daemon worker thread that runs each task and then waits for its result
 * before the next task starts.
 */
package icons;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks one after another on a background thread, in the order they are given; a task's
 * failure is logged and does not stop the tasks after it.
 */
public final class BackgroundRunner
{
	private static final BackgroundRunner INSTANCE = new BackgroundRunner();

	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory()
	{
		public Thread newThread(Runnable runnable)
		{
			Thread thread = new Thread(runnable, "BackgroundRunner");
			// The thread is a daemon, so queued or running tasks do not keep the program from
			// exiting.
			thread.setDaemon(true);
			return thread;
		}
	});

	private BackgroundRunner()
	{
	}

	public static BackgroundRunner getInstance()
	{
		return INSTANCE;
	}

	public void run(final BaseTask task)
	{
		executor.execute(new Runnable()
		{
			public void run()
			{
				task.run();
				// Waiting here holds back the next queued task until waitForResult returns; an
				// exception from the wait is logged.
				try
				{
					task.waitForResult();
				}
				catch (Exception e)
				{
					ErrorLogger.log(e);
				}
			}
		});
	}
}
