/*
 * Stops the browser's cell edit when the mouse is released over the editor's check box.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens to the check box of the browser's cell editor: once a click has toggled the box, the
 * edit stops, which applies the new state to the row's element (see CellEditorDelegate).
 */
class CheckBoxMouseListener extends MouseAdapter {
	final BrowserCellEditor editor;
	final BrowserTree browser;

	CheckBoxMouseListener(BrowserCellEditor editor, BrowserTree browser) {
		this.editor = editor;
		this.browser = browser;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// A disabled box, or a browser that is not editing, makes the release do nothing, so it
		// never stops an edit that isn't running.
		if (editor.checkBox.isEnabled() && browser.isEditing()) {
			editor.stopCellEditing();
		}
	}
}
