/*
 * Holds a job's progress figures and lifecycle flags, and announces every change to
 * ChangeListeners on the event thread. The flags sit under one lock, which finish also notifies so
 * that waitFinished can return. The figures are plain fields set through their setters. A
 * synchronous run goes begin, the work, then complete or abort. An asynchronous run calls
 * markStarted, and the queued work later calls finish, complete or abort.
 */
package icons;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A long running job that reports its progress: a title, a message, a value between minimum and
 * maximum (a maximum below the minimum, or setIndeterminate(true), means the amount is unknown),
 * and its state (started, cancelled, finished with or without success). Listeners are told of
 * every change on the event thread; TaskRunner shows them in a progress dialog.
 * <p>
 * A task begins either synchronously (begin(), execute() does all the work) or asynchronously
 * (markStarted(), the work is queued and calls finish() later).
 */
public abstract class ProgressTask implements ProgressTaskHandler {
	private final EventListenerList listeners = new EventListenerList();
	/**
	 * Guards the lifecycle flags and is the monitor that waitFinished waits on.
	 */
	private final Object lock = new Object();
	private ProgressTaskHandler handler;
	private String title;
	private String message;
	private int minimum;
	/**
	 * With the minimum at 0, a fresh task counts from 0 to 100.
	 */
	private int maximum = 100;
	private int value;
	private boolean indeterminate;
	private boolean cancelable = true;
	private boolean started;
	private boolean asynchronous;
	private boolean cancelled;
	private boolean finished;
	private boolean failed;

	protected ProgressTask() {
	}

	protected ProgressTask(ProgressTaskHandler handler) {
		this.handler = handler;
	}

	public void setHandler(ProgressTaskHandler handler) {
		this.handler = handler;
	}

	/**
	 * Runs the handler between begin() and complete(); a failure of the handler aborts the task.
	 * Subclasses that do their own work override this.
	 */
	public void execute() {
		begin();
		try {
			// Skipping a handler that is the task itself keeps execute from calling itself without
			// end.
			if (handler != null && handler != this) {
				handler.execute();
			}
			complete();
		} catch (RuntimeException e) {
			abort();
			throw e;
		}
	}

	/** Marks the task started; the work runs in execute(). */
	public void begin() {
		synchronized (lock) {
			started = true;
			// A synchronous start clears any asynchronous mark left by markStarted.
			asynchronous = false;
		}
		fireChanged();
	}

	/** Marks the task started; the queued work will call finish() when it is done. */
	protected void markStarted() {
		synchronized (lock) {
			started = true;
			asynchronous = true;
		}
		fireChanged();
	}

	/** Resets the value to the minimum before the counted part of the work. */
	protected void prepare() {
		synchronized (lock) {
			value = minimum;
		}
		fireChanged();
	}

	/** Ends the task, successful or not. */
	public void finish() {
		synchronized (lock) {
			finished = true;
			// Wakes every thread blocked in waitFinished.
			lock.notifyAll();
		}
		fireChanged();
	}

	/** Ends the task successfully, with the value at the maximum. */
	public void complete() {
		synchronized (lock) {
			// Only a known amount is filled: with min 0 and max 100, a value of 40 becomes 100,
			// while max -1 leaves the value as it is.
			if (maximum >= minimum) {
				value = maximum;
			}
		}
		finish();
	}

	/** Ends the task as failed. */
	public void abort() {
		synchronized (lock) {
			// Set before finish so the single change event already shows the task as failed.
			failed = true;
		}
		finish();
	}

	protected void markCancelled() {
		synchronized (lock) {
			cancelled = true;
		}
		fireChanged();
	}

	/** Asks the task to stop; only a cancelable task is marked cancelled. */
	public void cancel() {
		// Cancelling only sets a flag that isCancelled reports; nothing here stops the work.
		if (isCancelable()) {
			markCancelled();
		}
	}

	/** Blocks until finish() was called. */
	public void waitFinished() throws InterruptedException {
		synchronized (lock) {
			// The loop re-checks after each wakeup and returns at once if the task has already
			// finished.
			while (!finished) {
				lock.wait();
			}
		}
	}

	public boolean isStarted() {
		synchronized (lock) {
			return started;
		}
	}

	public boolean isAsynchronous() {
		synchronized (lock) {
			return asynchronous;
		}
	}

	public boolean isCancelled() {
		synchronized (lock) {
			return cancelled;
		}
	}

	public boolean isFinished() {
		synchronized (lock) {
			return finished;
		}
	}

	public boolean isFailed() {
		synchronized (lock) {
			return failed;
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		fireChanged();
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
		fireChanged();
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
		fireChanged();
	}

	public int getMaximum() {
		return maximum;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
		fireChanged();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		fireChanged();
	}

	/** Same as getValue. */
	public int getProgress() {
		return getValue();
	}

	/** Same as setValue. */
	public void setProgress(int progress) {
		setValue(progress);
	}

	/** True when the amount of work is unknown. */
	public boolean isIndeterminate() {
		// A maximum below the minimum also counts, e.g. a minimum of 0 and a maximum of -1.
		return indeterminate || maximum < minimum;
	}

	public void setIndeterminate(boolean indeterminate) {
		this.indeterminate = indeterminate;
		fireChanged();
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		fireChanged();
	}

	public void addChangeListener(ChangeListener l) {
		listeners.add(ChangeListener.class, l);
	}

	public void removeChangeListener(ChangeListener l) {
		listeners.remove(ChangeListener.class, l);
	}

	protected void fireChanged() {
		// The listeners are copied now, so one added before the event runs on the event thread is
		// not told of this change.
		final ChangeListener[] ls = listeners.getListeners(ChangeListener.class);
		// With no listeners, nothing is queued.
		if (ls.length == 0) {
			return;
		}
		Runnable r = new Runnable() {
			public void run() {
				ChangeEvent e = new ChangeEvent(ProgressTask.this);
				for (ChangeListener l : ls) {
					l.stateChanged(e);
				}
			}
		};
		// Off the event thread the events are queued in order; on it they are delivered before the
		// setter returns.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			SwingUtilities.invokeLater(r);
		}
	}
}
