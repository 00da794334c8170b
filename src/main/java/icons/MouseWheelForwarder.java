/*
 * Passes mouse wheel events on to a fixed target component, for example so a scroll pane can
 * handle wheel movement over its children.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.SwingUtilities;

class MouseWheelForwarder implements MouseWheelListener {

    private Component target;

    public MouseWheelForwarder(Component target) {
        this.target = target;
    }

    public void mouseWheelMoved(MouseWheelEvent event) {
        forwardEvent(event);
    }

    /**
     * Only events nobody has consumed are forwarded. A copy is made with coordinates translated
     * from the source into the target's space, and that copy is dispatched straight to the target.
     */
    private void forwardEvent(MouseEvent event) {
        if (!event.isConsumed()) {
            final Component oldSource = event.getComponent();
            final MouseEvent forwardedEvent = SwingUtilities.convertMouseEvent(oldSource,
                event, target);
            target.dispatchEvent(forwardedEvent);
        }
    }
}
