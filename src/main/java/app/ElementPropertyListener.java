/*
 * A property listener that asks its grid panel to reload from the model, except while the panel's
 * update guard is set or the current undo manager is busy.
 */
package app;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows a grid view's model again after a change of it that the view did not make itself; while
 * an undo or redo runs, the view's own undo steps bring it in line.
 */
class ElementPropertyListener implements PropertyChangeListener {
	private final GridPanel panel;

	ElementPropertyListener(GridPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		icons.UndoManager undo = icons.UndoManager.getCurrent();
		// A null undo manager counts as not busy, so the refresh then depends only on the guard.
		if (!panel.getUpdateGuard().isUpdating() && (undo == null || !undo.isBusy())) {
			panel.refreshFromModel();
		}
	}
}
