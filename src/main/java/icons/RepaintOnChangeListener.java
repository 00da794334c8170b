/*
 * Repaints a scrolling popup menu on each menu selection change.
 */
package icons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepaintOnChangeListener implements ChangeListener {
   final ScrollingPopupMenu owner;

   RepaintOnChangeListener(ScrollingPopupMenu menu) {
      this.owner = menu;
   }

   public void stateChanged(ChangeEvent e) {
      this.owner.repaint();
   }
}
