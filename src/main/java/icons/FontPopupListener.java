package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Announces the font popup opening and closing as property changes. The false-to-true values
 * always differ, so each call notifies listeners.
 */
class FontPopupListener implements PopupMenuListener {
    final TextToolBar owner;

    FontPopupListener(TextToolBar owner) {
        this.owner = owner;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
        owner.firePropertyChange(TextToolBar.SHOW_FONT_LIST, false, true);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {
        owner.firePropertyChange(TextToolBar.DISPOSE_FONT_LIST, false, true);
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
        owner.firePropertyChange(TextToolBar.DISPOSE_FONT_LIST, false, true);
    }
}
