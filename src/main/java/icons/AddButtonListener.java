/*
 * Routes clicks on a card's add button to the board's handleItemAction; the card is found as the
 * button's parent, so a button not placed on a UserStoryCard2 is ignored.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
   final AbstractStoryBoard board;

   AddButtonListener(AbstractStoryBoard board) {
      this.board = board;
   }

   public void actionPerformed(ActionEvent e) {
      Object src = e.getSource();
      if (src instanceof AddButton) {
         Container parent = ((AddButton)src).getParent();
         if (parent instanceof UserStoryCard2) {
            this.board.handleItemAction((UserStoryCard2)parent);
         }
      }

   }
}
