/*
 * Progress shared between the uploading thread and UI code. Volatile fields let any thread read
 * the latest total, count and cancel flag. Listeners sit in a copy-on-write list, so fireChanged
 * can iterate while listeners are added or removed.
 */
package icons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * How far an upload has come: the bytes sent of the total, and whether the user cancelled it.
 * The uploading service updates it; its listeners are told of changes by an {@link UploadMonitor}.
 */
public class UploadProgress {

	private volatile long total = -1;
	private volatile long transferred;
	private volatile boolean cancelled;
	private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();

	/** The size of the upload in bytes; -1 while unknown. */
	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public long getTransferred() {
		return transferred;
	}

	public void setTransferred(long transferred) {
		this.transferred = transferred;
	}

	/**
	 * Synchronized so that concurrent adds do not lose bytes; += on a volatile field alone is not
	 * atomic.
	 */
	public synchronized void addTransferred(long bytes) {
		transferred += bytes;
	}

	/** The share sent, 0 to 100; 0 while the size is unknown. */
	public int getPercent() {
		// Copies total once so that a concurrent setTotal cannot change it between the check and
		// the division. For example, 500 of 2000 bytes gives 25, and a count past the total is
		// capped at 100.
		long size = total;
		return size <= 0 ? 0 : (int) Math.min(100, transferred * 100 / size);
	}

	/** Asks the service to stop the upload. */
	public void cancel() {
		// Only sets the flag; stopping depends on the uploading side polling isCancelled.
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	/** Tells the listeners that the progress changed. */
	public void fireChanged() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : listeners) {
			listener.stateChanged(event);
		}
	}
}
