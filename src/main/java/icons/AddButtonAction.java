/*
 * Action that only shows the popup of the menu button it was given at construction.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Main click of a text toolbar's add button: opens its menu too. */
class AddButtonAction extends AbstractAction {
	private final MenuButton button;

	AddButtonAction(TextToolBar toolBar, AddActionModel model, MenuButton button) {
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		button.showPopup();
	}
}
