/*
 * Applies the chosen size when the font size list is clicked; its static applySize is also what
 * the key listener calls for Enter.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/** A click on a size of the toolbar's font size list applies it and closes the list. */
class FontSizeMouseListener extends MouseAdapter {
	private final TextToolBar toolBar;
	private final JList list;
	private final ActionEvent event;

	FontSizeMouseListener(TextToolBar toolBar, JList list, ActionEvent event) {
		this.toolBar = toolBar;
		this.list = list;
		this.event = event;
	}

	public void mouseClicked(MouseEvent e) {
		applySize(toolBar, list, event);
	}

	/** Applies the selected size (if any) to the editor and closes the popup holding the list. */
	static void applySize(TextToolBar toolBar, JList list, ActionEvent event) {
		Object value = list.getSelectedValue();
		// The popup is closed first, even when no size is selected.
		JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, list);
		if (popup != null) {
			popup.setVisible(false);
		}
		if (value != null) {
			// List values are size strings, e.g. "14" is parsed to 14; a non-numeric value throws.
			// The event that opened the list, not the click, is passed on.
			toolBar.editor.performAction(new SetFontSizeAction("Font Size", Integer.parseInt((String) value), toolBar.editor), event);
		}
	}
}
