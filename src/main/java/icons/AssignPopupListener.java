/*
 * Resets the assign button and clears AssignAction.popup when the popup closes, whether it was
 * hidden or cancelled.
 */
package icons;

import java.awt.Component;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class AssignPopupListener implements PopupMenuListener {
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {}
    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        hidePopup();
    }
    
    public void popupMenuCanceled(PopupMenuEvent event) {
        hidePopup();
    }
    /**
     * Hide the popup.
     */
    private void hidePopup() {
        // Both close callbacks can fire, so the null check makes the second call a no-op.
        if ( owner.popup != null ) {
            owner.popup.removePopupMenuListener(this);
            Component invoker = owner.popup.getInvoker();
            
            if ( invoker instanceof SideButton ) {
                ((SideButton)invoker).setState(0);
            }
            
            owner.popup = null;
        }
    }
    final AssignAction owner;

    AssignPopupListener(AssignAction _owner) {
        owner = _owner;
    }
}
