package icons;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class OutsideClickListener implements AWTEventListener {
  final OutsideClickInstaller starter;

  OutsideClickListener(OutsideClickInstaller starter) {
    this.starter = starter;
  }

  /**
   * Global mouse hook while editing. A press or click outside the editor's bounds is consumed so
   * other components ignore it, and only the click commits. When acceptsPress returns false, the
   * event passes untouched.
   */
  public void eventDispatched(AWTEvent e) {
    if (e.getID() == MouseEvent.MOUSE_CLICKED
        || e.getID() == MouseEvent.MOUSE_PRESSED) {
      MouseEvent me = (MouseEvent) e;
      // Check if the current edit session can be terminated
      if (!starter.owner.acceptsPress(me))
        return;
      // Convert to the editor parent's coordinate system
      Point p = SwingUtilities.convertPoint(me.getComponent(), me.getPoint(),
          starter.owner.editor.getParent());
      // Check if click was inside it
      if (!starter.owner.editor.getBounds().contains(p)) {
        // Make the event not be shown to other components
        me.consume();
        if (e.getID() == MouseEvent.MOUSE_CLICKED)
          starter.owner.commitEdit();
      }
    }
  }
}
