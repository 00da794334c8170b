/*
 * Switches a row editor into select, edit or no mode on its control panel, and refreshes the
 * owning panel afterwards whatever the mode.
 */
package icons;

import javax.swing.JTextArea;

/**
 * Puts a row of a row editor into a mode: select (the row's text is selected, the arrow button
 * does the mode's action), edit (the text area takes the focus to be typed in), or none.
 */
final class ModeActions {

	private ModeActions() {
	}

	static void enterMode(int mode, JTextArea textArea, ControlPanel panel, EditablePanel owner) {
		switch (mode) {
		case ControlPanel.MODE_SELECT:
			panel.setModeListener(null);
			textArea.selectAll();
			textArea.requestFocusInWindow();
			break;
		case ControlPanel.MODE_EDIT:
			panel.enterEditMode();
			// Typing is allowed only as far as the panel's enabled flag permits.
			panel.setEditable(panel.getEnabledFlag());
			textArea.requestFocusInWindow();
			break;
		default:
			// Any mode number other than select or edit resets the panel.
			panel.resetMode();
			break;
		}
		Refresher.refresh(owner);
	}
}
