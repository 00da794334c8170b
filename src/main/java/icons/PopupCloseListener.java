/*
 * Releases its slot when the popup closes and focuses the popup as it opens. A cancel needs no
 * work of its own, because the invisible event that follows it releases the slot.
 */
package icons;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Releases the slot when the popup disappears.
 *
 */
class PopupCloseListener implements PopupMenuListener
{
    final ItemSlot     organizer_;
    final ControlHost     container_;

    PopupCloseListener(ControlHost v, ItemSlot o)
    {
        this.container_ = v;
        this.organizer_ = o;
    }

    public void popupMenuCanceled(PopupMenuEvent e)
    {

    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {

        // Runs after both a cancel and a choice, so the slot is released on every close.
        organizer_.release();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        // Assumes the event source is a JPopupMenu; any other source makes this cast throw.
        JPopupMenu menu = (JPopupMenu)  e.getSource();
        menu.requestFocus();
    }
}
