/*
 * run does the work and publishes its result or failure under the task's lock, then wakes every
 * thread blocked in waitForResult.
 */
package icons;

/**
 * Work that BackgroundRunner runs off the event thread; its result is kept for whoever waits for
 * it.
 */
public abstract class BaseTask
{
	private Object result;
	private Throwable failure;
	private boolean done;

	/** Does the work and returns its result (may be null). */
	public abstract Object execute() throws Exception;

	/** Runs the work once, keeping the result or the failure. */
	final void run()
	{
		Object value = null;
		Throwable error = null;
		// Every throwable is caught, so done is always set and waiters are always woken.
		try
		{
			value = execute();
		}
		catch (Throwable t)
		{
			error = t;
		}
		synchronized (this)
		{
			result = value;
			failure = error;
			done = true;
			notifyAll();
		}
	}

	/** Waits until the work has run and returns its result; rethrows its failure. */
	public synchronized Object waitForResult() throws Exception
	{
		// Loops because wait can return before done is set.
		while (!done)
		{
			wait();
		}
		if (failure instanceof Exception)
		{
			throw (Exception)failure;
		}
		if (failure != null)
		{
			// Errors and other throwables that are not Exceptions are wrapped, because
			// waitForResult may throw only Exception.
			throw new IllegalStateException(failure);
		}
		return result;
	}
}
