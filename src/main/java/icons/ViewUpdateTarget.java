/*
 * Keeps listeners in a copy-on-write list, so a listener may add or remove listeners while it is
 * being told. fireUpdated goes on over the list as it was when the loop began.
 */
package icons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners each time the views of a canvas are refreshed. A listener added twice is
 * told twice.
 */
public class ViewUpdateTarget {

	private final List<ViewUpdateListener> listeners = new CopyOnWriteArrayList<ViewUpdateListener>();

	public void addListener(ViewUpdateListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/** Removes every registration of the listener. */
	public void removeListener(ViewUpdateListener listener) {
		// remove takes out one registration per call, so the loop runs until none is left; for a
		// listener that was never added it stops at once.
		while (listeners.remove(listener)) {
		}
	}

	public void fireUpdated() {
		for (ViewUpdateListener listener : listeners) {
			listener.viewUpdated();
		}
	}
}
