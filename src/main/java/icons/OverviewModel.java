/*
 * Holds the current main-pane diagram state and notifies the registered change listeners when
 * setState replaces it.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * What the workspace's overview shows: the state of the main diagram pane. Its listeners hear
 * each change of the state.
 */
public class OverviewModel {
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
	private DiagramState state;

	public DiagramState getState() {
		return state;
	}

	/** Changes the state and tells the listeners; the same state again changes nothing. */
	public void setState(DiagramState state) {
		// States are compared by identity, so an equal but distinct state still notifies, and null
		// is an allowed state.
		if (this.state != state) {
			this.state = state;
			ChangeEvent event = new ChangeEvent(this);
			// Iterating over a copy lets a listener add or remove listeners while it is being
			// notified.
			for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
				listener.stateChanged(event);
			}
		}
	}

	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}
}
