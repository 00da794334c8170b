/*
 * Passes the state of each opened-state event from a StateOverviewPanel to the canvas's
 * setEditingState with true. Selection events and values that are not ComponentFactory2 are
 * ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the state overview of an overview canvas: a state opened there becomes the edited
 * state, and the canvas switches back to the diagram showing it.
 */
public class StatePanelListener implements PropertyChangeListener {
	private final OverviewCanvas canvas;

	public StatePanelListener(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (StateOverviewPanel.OPENED_STATE.equals(e.getPropertyName()) && e.getNewValue() instanceof ComponentFactory2) {
			canvas.setEditingState((ComponentFactory2) e.getNewValue(), true);
		}
	}
}
