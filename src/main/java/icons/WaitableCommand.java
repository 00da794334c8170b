package icons;

/**
 * WaitableCommand. A command that waits for its completion; waiting ends
 * on release, on timeout or on cancellation.
 */
abstract class WaitableCommand implements Handler {

	/** Command Id */
	private String name;

	/**
	 * WaitableCommand.
	 */
	public WaitableCommand() {
		// Each instance gets the next IdGenerator id, such as "J_7".
		setName(IdGenerator.nextId());
		cancelled = false;
	}

	/** Waiting status */
	private boolean waiting = false;

	/** Canceled status */
	private boolean cancelled;

	/**
	 * Sets command name.
	 */
	private void setName(String name) {
		this.name = name;
	}

	/**
	 * Retrieves command name.
	 * @return String
	 */
	public String getName3() {
		return name;
	}

	/**
	 * To be called on command timed-out.
	 */
	public void onTimeout() {
		String message = " === COMMAND TIME OUT === \n\t" + this.getClass().getName() + ", " + getName3() + "\n------------------"; //$NON-NLS-1$ //$NON-NLS-2$
		Dispatcher.log(message);
	}

	/**
	 * To be called when the command has failed.
	 */
	public void onFailed() {
		String message = " === COMMAND FAILED === \n\t" + this.getClass().getName() + ", " + getName3() + "\n------------------"; //$NON-NLS-1$ //$NON-NLS-2$
		Dispatcher.log(message);
	}

	/**
	 * Releases waiter. Called on receiving status.
	 */
	protected void releaseWaiter() {
		synchronized(this) {
			// Clearing the flag and notifying happen under the monitor, so a waiter woken here
			// sees waiting == false.
			waiting = false; // Release waiter
			notify();
		}
	}

	/**
	 * Marks thread as waiting.
	 */
	protected void markWaiting() {
		// This must be called before waitFor. Otherwise both wait paths see waiting == false and
		// return at once.
		waiting = true;
	}

	/**
	 * Waits for completion of the command. On timeout the listener
	 * is executed.
	 * @param timeout long
	 * @param listener Listener
	 */
	protected boolean waitFor(long timeout, Listener listener) {
		// Any non-positive timeout waits without a limit and always returns false.
		if (timeout <= 0 || timeout == -1) {
			waitForever();
			return false;
		} else {
			return waitLoop(timeout, listener);
		}
	}

	/**
	 * Waits loop.
	 */
	private boolean waitLoop(long timeout, Listener listener) {
		// Returns true only on timeout, after running the listener and onTimeout. It returns false
		// on release, on cancellation or on an exception.
		long start = System.currentTimeMillis();
		synchronized(this) {
			try {
				while (true) {
					if (!waiting) {
						return false;
					}
					// Waits only for the time left, so wakeups and callbacks don't extend the
					// total timeout.
					wait(timeout - (System.currentTimeMillis() - start));
					if (cancelled) {
						return false;
					}
					// Run pending callback and keep waiting
					if (callback != null) {
						// The callback runs on the waiting thread while it holds the monitor.
						// Resetting the flag keeps the wait going after the release that delivered
						// it.
						waiting = true;
						Callback cb = callback;
						callback = null;
						cb.invoke();
					}
					if ((System.currentTimeMillis() - start) >= timeout) {
						break;
					}
				}

				// Timed out without a response
				waiting = false;
				listener.run();
				onTimeout();
				return true;

			} catch (Exception e) {
				Dispatcher.logError(e);
			}
		}
		return false;
	}

	/**
	 * Waits forever.
	 */
	private void waitForever() {
		synchronized(this) {
			try {
				while (waiting) {
					wait();
					if (cancelled) {
						return;
					}
					// Run pending callback and keep waiting
					if (callback != null) {
						waiting = true;
						Callback cb = callback;
						callback = null;
						cb.invoke();
					}
				}
			} catch (Exception e) {
				Dispatcher.logError(e);
			}
		}
	}

	/** Callback */
	private Callback callback;

	/**
	 * Sets callback.
	 * @param callback Callback
	 */
	protected void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Gets callback.
	 * @return Callback
	 */
	protected Callback getCallback() {
		return this.callback;
	}

	/**
	 * Cancels waiting and releases the waiter.
	 */
	protected void cancel() {
		cancelled = true;
		releaseWaiter();
	}
}
