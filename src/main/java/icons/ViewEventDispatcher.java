/*
 * Copy-on-write listener list: the fire methods iterate over a snapshot, so a listener may add or
 * remove listeners during a callback without an error.
 */
package icons;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the clipboard listeners of a diagram view and tells them of its copies and pastes. */
public class ViewEventDispatcher {
	private final CopyOnWriteArrayList<ViewClipboardListener> listeners = new CopyOnWriteArrayList<ViewClipboardListener>();

	public void addListener(ViewClipboardListener listener) {
		// addIfAbsent keeps each listener once, so registering it twice still gives one call per
		// event.
		listeners.addIfAbsent(listener);
	}

	public void removeListener(ViewClipboardListener listener) {
		listeners.remove(listener);
	}

	public void fireCopy(ModelChangeEvent event) {
		for (ViewClipboardListener listener : listeners) {
			listener.copied(event);
		}
	}

	public void firePaste(ModelChangeEvent event) {
		for (ViewClipboardListener listener : listeners) {
			listener.pasted(event);
		}
	}
}
