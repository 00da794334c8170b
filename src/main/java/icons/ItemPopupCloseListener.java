/*
 * Ties a popup to a slot: it focuses the popup as it becomes visible and releases the slot as it
 * becomes invisible.
 */
package icons;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Releases the slot when its popup closes.
 *
 */
class ItemPopupCloseListener implements PopupMenuListener
{
	final ItemSlot     organizer_;
	final ControlHost     container_;

	ItemPopupCloseListener(ControlHost v, ItemSlot o)
	{
		this.container_ = v;
		this.organizer_ = o;
	}

	public void popupMenuCanceled(PopupMenuEvent e)
	{

	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
	{
		// Swing fires this after a cancel as well as after a choice, so the slot is released
		// either way.
		organizer_.release();
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e)
	{
		// The event source must be a JPopupMenu, or this cast throws.
		JPopupMenu menu = (JPopupMenu)  e.getSource();
		menu.requestFocus();
	}
}
