package icons;

import java.awt.Point;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Stores the screen location of a menu item when its popup menu closes.
 */
class PopupLocationListener implements PopupMenuListener {
	
	final JMenuItem menuItem;
	final StoryMenuContributor contributor;
	
	PopupLocationListener(StoryMenuContributor contributor, JMenuItem menuItem) {
		this.contributor = contributor;
		this.menuItem = menuItem;
	}

	/**
	 * @param event
	 * @see PopupMenuListener#popupMenuWillBecomeVisible(PopupMenuEvent)
	 */
	@Override
	public void popupMenuWillBecomeVisible( PopupMenuEvent event ) {}

	/**
	 * @param event
	 * @see PopupMenuListener#popupMenuWillBecomeInvisible(PopupMenuEvent)
	 */
	@Override
	public void popupMenuWillBecomeInvisible( PopupMenuEvent event ) {
		// (width, 0) is the item's top-right corner in its own coordinates; e.g. a 120-pixel item
		// at screen (300, 200) stores (420, 200).
		Point point = new Point( menuItem.getWidth(), 0 );
		SwingUtilities.convertPointToScreen( point, menuItem );
		// Stores the (X,Y) in screen coordinates of the top right corner
		// of the menu item.
		menuItem.putClientProperty( "AddAssigneesPopupLocation", point );
		// The listener is one-shot and removes itself once the location is stored.
		detachListener( event );
	}
	
	/**
	 * @param event
	 */
	private void detachListener(PopupMenuEvent event) {
		Object source = event.getSource();
		// Only a JPopupMenu source has this listener to remove
		if (source instanceof JPopupMenu) {
			((JPopupMenu)source).removePopupMenuListener( this );
		}
	}

	/**
	 * Need to detach the listener here as well.
	 * 
	 * @param event
	 * @see PopupMenuListener#popupMenuCanceled(PopupMenuEvent)
	 */
	@Override
	public void popupMenuCanceled( PopupMenuEvent event ) {
		// Cancelling also detaches, so the listener stays one-shot whichever way the menu closes.
		detachListener( event );
	}

}
