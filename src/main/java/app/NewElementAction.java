/*
 * Toolbar action that adds one element of types[0] to the repository, refreshes the view and
 * selects the new element.
 */
package app;

import icons.ModelElement;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Creates an element of the grid view's (first) model type, lists it and selects it.
 */
class NewElementAction extends AbstractAction {
	private final GridPanel panel;
	private final ButtonIconHolder button;

	NewElementAction(GridPanel panel, ButtonIconHolder button) {
		this.panel = panel;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		String[] types = panel.getColumnNames();
		// Ignored while its button is hidden, the toolbar is disabled or no type is known.
		if (!button.isVisible() || !panel.isToolbarEnabled() || types == null || types.length == 0) {
			return;
		}
		ModelElement element = panel.getProject().getRepository().createElement(types[0], true);
		// The table is refreshed before selectElement is asked to select the element.
		panel.refreshTable();
		panel.selectElement(element);
	}
}
