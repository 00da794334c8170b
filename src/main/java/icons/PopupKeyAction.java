/*
 * Key action bound to a lookup field: it hides the field's popup and, when the action command is a
 * newline or carriage return, asks the field to select by its text.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Escape and Enter while the suggestion popup of a lookup field is open: both close the popup,
 * and Enter also takes the text of the field as the chosen child.
 */
class PopupKeyAction extends AbstractAction {

	private final LookupField field;

	PopupKeyAction(LookupField field) {
		this.field = field;
	}

	public void actionPerformed(ActionEvent e) {
		field.popup.setVisible(false);
		String command = e.getActionCommand();
		// Any other command, or none, only hides the popup.
		if (command != null && (command.equals("\n") || command.equals("\r"))) {
			field.selectByText();
		}
	}
}
