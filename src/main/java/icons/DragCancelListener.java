/*
 * Drops any press the owner is holding back once the pointer drags, so the wrapped listeners never
 * receive that press.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class DragCancelListener implements MouseMotionListener {
    final PressDeferrer owner;

    DragCancelListener(PressDeferrer owner) {
        super();
        this.owner = owner;
    }

    public void mouseMoved(MouseEvent event) {
    }

    public void mouseDragged(MouseEvent event) {
        this.owner.pendingPress = null;
    }
}
