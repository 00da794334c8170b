/*
 * Holds a connector label's visibility, index and label list as plain settable state, and notifies
 * registered change listeners only when refresh() is called. Setting a value notifies nobody, so
 * callers change the values first and then call refresh().
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A label node on a connector, as {@link ConnectorLabelAdapter} reads and writes it: its
 * visibility, its index and the labels of the connector. refresh() tells the listeners that draw
 * it to update.
 */
public class LabelTarget extends GroupShapeNode {
	private boolean visible = true;
	private int index;
	private LabelList labels;
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public LabelList getLabels() {
		return labels;
	}

	public void setLabels(LabelList labels) {
		this.labels = labels;
	}

	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	public void refresh() {
		ChangeEvent event = new ChangeEvent(this);
		// Iterating over a copy lets a listener add or remove listeners while it handles the event
		// without a ConcurrentModificationException; all listeners get the same event, with this
		// node as its source.
		for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
			listener.stateChanged(event);
		}
	}
}
