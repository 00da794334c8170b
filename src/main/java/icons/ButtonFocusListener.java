/*
 * Ignores a temporary focus loss and a move to a component inside the same panel; any other loss,
 * including one with no opposite component, stops the cell edit that is under way.
 */
package icons;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/**
 * Focus rule of an element selector's buttons: when the focus leaves the selector from a button
 * while the selector edits a table cell, the cell editing stops.
 */
class ButtonFocusListener extends FocusAdapter {

	private final ElementSelectorPanel panel;

	ButtonFocusListener(ElementSelectorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusLost(FocusEvent e) {
		Component target = e.getOppositeComponent();
		if (e.isTemporary() || (target != null && SwingUtilities.isDescendingFrom(target, panel))) {
			return;
		}
		if (panel.isEditingCell()) {
			panel.stopEditing();
		}
	}
}
