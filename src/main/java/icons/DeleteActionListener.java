/*
 * Popup menu action that asks the owning panel to delete the popup's text area; the panel still
 * asks the user to confirm first.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener {
	final ItemPopupListener handler;
	DeleteActionListener(ItemPopupListener handler) {
		this.handler = handler;
	}
	public void actionPerformed(ActionEvent e) {
		handler.owner.deleteItem(handler.field);
	}
}
