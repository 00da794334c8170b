/*
 * Starts named daemon threads for background work, and after each job ends, whether it returns
 * normally or throws, posts a CleanupTask for this source to the event thread.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Runs work away from the event thread; when a task has finished, the menus and the state of the
 * windows are brought up to date on the event thread (see {@link CleanupTask}).
 */
class TaskSource
{
	private final String name;

	TaskSource(String name)
	{
		this.name = name;
	}

	/** Starts the task on a new background thread named after this source. */
	public Thread start(final Runnable task)
	{
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					task.run();
				}
				finally
				{
					// Sits in finally, so the cleanup is posted even when the task throws. The
					// exception still ends the thread after this point.
					SwingUtilities.invokeLater(new CleanupTask(TaskSource.this));
				}
			}
		}, name);
		// A daemon thread, so a job still running does not keep the application from exiting.
		thread.setDaemon(true);
		thread.start();
		return thread;
	}
}
