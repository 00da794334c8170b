/*
 * Relays a popup menu's show and hide events to the toolbar as property changes, so observers of
 * the toolbar learn when a font list opens or closes. The package constructor uses the font list
 * names, and the protected one lets subclasses pass other property names.
 */
package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class FontPopupListener implements PopupMenuListener {
    final TextToolBar owner;
    private String showProp = TextToolBar.SHOW_FONT_LIST, disposeProp = TextToolBar.DISPOSE_FONT_LIST;

    FontPopupListener(TextToolBar owner) {
        this.owner = owner;
    }

    protected FontPopupListener(TextToolBar owner, String showProp, String disposeProp) {
        this(owner);
        this.showProp = showProp;
        this.disposeProp = disposeProp;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
        // The old value false and new value true always differ, so Component.firePropertyChange
        // never drops the event.
        owner.firePropertyChange(showProp, false, true);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {
        owner.firePropertyChange(disposeProp, false, true);
    }

    /**
     * Cancelling also reports the dispose property, so observers see one name for both ways a
     * popup closes.
     */
    public void popupMenuCanceled(PopupMenuEvent e) {
        owner.firePropertyChange(disposeProp, false, true);
    }
}
