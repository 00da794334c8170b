/*
 * Handles a check item in a TagSelectionMenu, which keeps the menu's applied flag and bottom item
 * label in step with that item.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener implements ActionListener {
	final TagSelectionMenu menu;

	ApplyActionListener(TagSelectionMenu menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		// While the menu is open, a toggle is only recorded and the bottom item becomes Apply; the
		// selection is copied later.
		if (menu.isVisible()) {
			menu.applied = true;
			menu.cancelItem.setText("Apply");
		} else { 
			menu.applySelection();
		}
	}
}
