/*
 * Sends left clicks on a browser pane's items to the clicked ArrowLabel's onShow.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * The mouse listener on each navigation item of a ProjectBrowserPane: a left click on an item
 * shows what the item stands for (its view, element or diagram).
 */
class ItemMouseHandler extends MouseAdapter {

   final ProjectBrowserPane owner;

   ItemMouseHandler(ProjectBrowserPane owner) {
      this.owner = owner;
   }

   @Override
   public void mouseClicked(MouseEvent e) {
      // Other mouse buttons, and events from sources that are not ArrowLabel, are ignored.
      if (SwingUtilities.isLeftMouseButton(e) && e.getSource() instanceof ArrowLabel) {
         ((ArrowLabel) e.getSource()).onShow();
      }
   }
}
