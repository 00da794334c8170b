package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Closes the TransparencyPicker's popup when its menu is cancelled and when it is about to become
 * invisible. Nothing happens when the menu is about to become visible.
 */
class OwnerPopupListener implements PopupMenuListener {
	final TransparencyPicker owner;
	
	OwnerPopupListener(TransparencyPicker owner) {
		this.owner = owner;
	}
	public void popupMenuCanceled(PopupMenuEvent e) {
		owner.hidePopup();
	}
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		owner.hidePopup();
	}
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}
}
