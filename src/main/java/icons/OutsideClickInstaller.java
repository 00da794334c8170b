/*
 * Runs on the event queue after an edit starts. If the owner is still editing, it registers a
 * global mouse-event listener and stores it in the owner, where commit and cancel remove it.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Toolkit;

class OutsideClickInstaller implements Runnable {
  final InlineEditor owner;

  OutsideClickInstaller(InlineEditor e) {
    owner = e;
  }

  public void run() {
    if (owner.editing) {
      // Dropping any earlier listener keeps only one installed per editor.
      if (owner.outsideClickListener != null)
      {
        Toolkit.getDefaultToolkit().removeAWTEventListener(owner.outsideClickListener);
        owner.outsideClickListener = null;
      }
      Toolkit.getDefaultToolkit().addAWTEventListener(owner.outsideClickListener = new OutsideClickListener(this),
          AWTEvent.MOUSE_EVENT_MASK);
    }
  }
}
