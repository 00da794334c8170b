package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * <p>
 * This will catch the popup hiding and canceling events, so that it can
 * make sure that the popup menu is released.
 */
class PopupResetListener implements PopupMenuListener {
	
	PopupResetListener(StatementMenuListener parent) {
		super();
		this.owner = parent;
	}
	
	final			StatementMenuListener	owner;
	
	/**
	 * This will catch the popup canceling event, so that it can
	 * make sure it's not persisting.
	 * @param event		The popup event object.
	 */
	public void popupMenuCanceled(PopupMenuEvent event) {
		// Canceling and hiding both clear the toolbar's popup reference. If both fire, clearing
		// twice does no harm.
		this.owner.toolbar.popupMenu = null;
	}
	
	public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
		this.owner.toolbar.popupMenu = null;
	}
	
	public void popupMenuWillBecomeVisible(PopupMenuEvent event) {	}
	
}	//	end of class
