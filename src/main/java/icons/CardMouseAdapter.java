/*
 * Mouse handling shared by all cards of one board: a left double-click runs the board's item
 * action, and hovering shows the board's single add button on the card.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class CardMouseAdapter extends MouseAdapter {
   final AbstractStoryBoard board;

   CardMouseAdapter(AbstractStoryBoard board) {
      super();
      this.board = board;
   }

   @Override
   public void mouseClicked(MouseEvent event) {
      if (SwingUtilities.isLeftMouseButton(event)) {
         if (event.getClickCount() == 2) {
            Component src = event.getComponent();
            if (src instanceof UserStoryCard2) {
               this.board.handleItemAction((UserStoryCard2)src);
            }
         }
      }

   }

   @Override
   public void mouseEntered(MouseEvent event) {
      Component src = event.getComponent();
      if (src instanceof UserStoryCard2) {
         ((UserStoryCard2)src).setSidePanel(this.board.addButton);
      }

   }

   @Override
   public void mouseExited(MouseEvent event) {
      Component src = event.getComponent();
      if (src instanceof UserStoryCard2) {
         // Moving onto the add button fires an exit on the card while the point is still inside
         // it, so the button is removed only when the pointer leaves the card's area.
         if (!((UserStoryCard2)src).contains(event.getPoint())) {
            ((UserStoryCard2)src).setSidePanel((AddButton)null);
         }
      }

   }
}
