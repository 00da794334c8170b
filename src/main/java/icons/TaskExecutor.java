/*
 * Runs queued service calls on one daemon thread in submission order. submit queues a job and
 * starts the thread lazily; run takes jobs forever and routes each result or failure to the job's
 * callback.
 */
package icons;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The worker thread of RequestManager: runs the submitted service calls one after another, in the
 * order submitted, and hands each result (or failure) to the call's callback on this thread.
 */
public class TaskExecutor extends Thread
{
	private static final class Job
	{
		final ServiceCall call;
		final Callback callback;

		Job(ServiceCall call, Callback callback)
		{
			this.call = call;
			this.callback = callback;
		}
	}

	private final LinkedBlockingQueue<Job> jobs = new LinkedBlockingQueue<Job>();

	public TaskExecutor()
	{
		super("TaskExecutor");
		setDaemon(true);
	}

	/** Queues the call; the thread starts with the first call submitted. */
	public synchronized void submit(ServiceCall call, Callback callback)
	{
		jobs.add(new Job(call, callback));
		// The synchronized method makes this check and start atomic, so two first submits cannot
		// both call start, which would throw.
		if (getState() == State.NEW)
		{
			start();
		}
	}

	public void run()
	{
		while (true)
		{
			Job job;
			try
			{
				job = jobs.take();
			}
			catch (InterruptedException e)
			{
				// An interrupt while waiting ends the thread; queued jobs are never run.
				return;
			}
			Object result;
			try
			{
				result = job.call.callBoxed();
			}
			catch (Throwable t)
			{
				if (job.callback != null)
				{
					try
					{
						job.callback.onError(t);
					}
					catch (RuntimeException e)
					{
						ErrorLogger.log(e);
					}
				}
				// A failed call gets no onResult. Callback exceptions are logged so one bad
				// callback cannot kill the worker.
				continue;
			}
			if (job.callback != null)
			{
				try
				{
					job.callback.onResult(result);
				}
				catch (RuntimeException e)
				{
					ErrorLogger.log(e);
				}
			}
		}
	}
}
