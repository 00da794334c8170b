/*
 * Subclasses supply the value and the enabled state; this base only spreads notices of change.
 * update, refresh and fireValueChanged all do the same thing: refresh every listener, then sync
 * the selection if one is set.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that a toggle control shows and changes (such as a preference). Bindings register to
 * hear when the value may have changed ({@link #update()}); a selection, when set, is synced at
 * the same time.
 */
public abstract class ValueSource {

	private final List<Refreshable> listeners = new ArrayList<Refreshable>();

	private Syncable selection;

	public abstract Object getValue();

	public abstract void setValue(Object value);

	public abstract boolean isEnabled();

	public void addListener(Refreshable listener) {
		// Null and duplicate listeners are ignored, so a binding registered twice is refreshed
		// once per update.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(Refreshable listener) {
		listeners.remove(listener);
	}

	/** The control that shows the value's selection; it is synced on each update. */
	public void setSelection(Syncable selection) {
		this.selection = selection;
	}

	/** Tells the listeners and the selection that the value may have changed. */
	public void update() {
		// Iterates over a copy, so a listener may add or remove listeners during refresh without
		// disturbing the loop.
		for (Refreshable listener : new ArrayList<Refreshable>(listeners)) {
			listener.refresh();
		}
		// The selection is synced only after every listener has been refreshed.
		if (selection != null) {
			selection.sync();
		}
	}

	public void refresh() {
		update();
	}

	/** Same as update: the value changed. */
	protected void fireValueChanged() {
		update();
	}
}
