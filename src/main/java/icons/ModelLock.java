/*
 * Serializes the closing or unloading of the open model through one static reentrant lock shared
 * by all callers. Calls to lock and unlock must be paired on the same thread, because
 * ReentrantLock.unlock throws IllegalMonitorStateException for a thread that does not hold it.
 */
package icons;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock held while the open model is closed or unloaded, so that no other thread works on the
 * model meanwhile. The thread that locks must unlock, and may lock again while it holds it.
 */
public final class ModelLock
{
	private static final ReentrantLock LOCK = new ReentrantLock();

	private ModelLock()
	{
	}

	public static void lock()
	{
		LOCK.lock();
	}

	public static void unlock()
	{
		LOCK.unlock();
	}

	/** Whether some thread holds the lock. */
	public static boolean isLocked()
	{
		return LOCK.isLocked();
	}
}
