/*
 * Copies the menu's check states into its selected tag list when the bottom item fires, whether it
 * is labelled Cancel or Apply.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
	final TagSelectionMenu menu;

	CancelActionListener(TagSelectionMenu menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		menu.applySelection();
	}
}
