/*
 * Re-dispatches mouse enter and exit events from a component to its parent, converting coordinates
 * so the parent receives them in its own space. The source component must have a parent when the
 * event arrives.
 */
package icons;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Forwards mouse enter and exit events to the parent container.
 */
class ForwardMouseListener extends MouseAdapter {
  final TaskCard card;

  ForwardMouseListener(TaskCard card) {
    this.card = card;
  }

  @Override
  public void mouseEntered(MouseEvent event) {
    this.forwardEvent(event);
  }

  @Override
  public void mouseExited(MouseEvent event) {
    this.forwardEvent(event);
  }

  private void forwardEvent(MouseEvent event) {
    Container parent = event.getComponent().getParent();
    parent.dispatchEvent(SwingUtilities.convertMouseEvent(event.getComponent(), event, parent));
  }
}
