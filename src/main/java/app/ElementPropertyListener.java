package app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows a grid view's model again after a change of it that the view did not make itself.
 */
class ElementPropertyListener implements PropertyChangeListener {
	private final GridPanel panel;

	ElementPropertyListener(GridPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (!panel.getUpdateGuard().isUpdating()) {
			panel.refreshFromModel();
		}
	}
}
