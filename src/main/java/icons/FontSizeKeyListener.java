/*
 * Key listener for the font size list that shares applySize with the mouse listener, so Enter and
 * a click do the same thing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/** Enter in the toolbar's font size list applies the selected size; Escape closes the list. */
class FontSizeKeyListener extends KeyAdapter {
	private final TextToolBar toolBar;
	private final JList list;
	private final ActionEvent event;

	FontSizeKeyListener(TextToolBar toolBar, JList list, ActionEvent event) {
		this.toolBar = toolBar;
		this.list = list;
		this.event = event;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			FontSizeMouseListener.applySize(toolBar, list, event);
			// Consumed so that the key is not processed further by other listeners or the list's
			// own key handling.
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// The popup is found by walking up from the list; a list that is not inside a popup is
			// left as it is.
			JPopupMenu popup = (JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, list);
			if (popup != null) {
				popup.setVisible(false);
			}
			e.consume();
		}
	}
}
