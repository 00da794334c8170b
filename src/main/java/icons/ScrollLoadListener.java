/*
 * Asks the notification panel for an older page when the user scrolls down to within 50 units of
 * the bottom; scrolling is ignored while a page is loading or while the thumb is still being
 * dragged.
 */
package icons;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollLoadListener implements AdjustmentListener {
    ScrollLoadListener(NotificationPanel notificationPanel) {
        this.owner = notificationPanel;
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (!owner.loadingMore && !owner.scrollBar.getValueIsAdjusting()) {
            int value = owner.scrollBar.getValue();
            if (value > owner.lastScrollValue) {
                // check then if we have already scrolled to the bottom
                if (value + owner.scrollBar.getModel().getExtent() + 50 >= owner.scrollBar.getMaximum()) {
                    owner.requestOlderPage();
                }
            }
            owner.lastScrollValue = value;
        }
    }

    final NotificationPanel owner;
}
