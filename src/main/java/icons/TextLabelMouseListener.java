/*
 * Mouse listener on the label part of a browser tree cell editor that makes a click on the label
 * act like a click on its check box.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens to the text of a browser row in the cell editor: a click on the name toggles the row's
 * check box, as a click on the box would, and stops the edit so that the state is applied.
 */
class TextLabelMouseListener extends MouseAdapter {
	final BrowserCellEditor editor;
	final BrowserTree browser;

	TextLabelMouseListener(BrowserCellEditor editor, BrowserTree browser) {
		this.editor = editor;
		this.browser = browser;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Acts only during an active edit on an enabled, visible box, so clicks at other times
		// change nothing.
		if (editor.checkBox.isEnabled() && editor.checkBox.isVisible() && browser.isEditing()) {
			editor.checkBox.setSelected(!editor.checkBox.isSelected());
			// Ending the edit right after the toggle is what makes the new state take effect.
			editor.stopCellEditing();
		}
	}
}
