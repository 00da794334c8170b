/*
 * Mirrors card checkbox changes into the board's selectedItems, then calls onSelectionChanged;
 * events with a non-Boolean new value or a non-card source are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class CheckedChangeListener implements PropertyChangeListener {
   final AbstractStoryBoard board;

   CheckedChangeListener(AbstractStoryBoard board) {
      this.board = board;
   }

   public void propertyChange(PropertyChangeEvent event) {
      Object newVal = event.getNewValue();
      if (newVal instanceof Boolean) {
         Object src = event.getSource();
         if (src instanceof UserStoryCard2) {
            UserStoryCard2 item = (UserStoryCard2)src;
            if ((Boolean)newVal) {
               // The contains check keeps a card from being listed twice when checked is reported
               // true again.
               if (!this.board.selectedItems.contains(item)) {
                  this.board.selectedItems.add(item);
               }
            } else {
               this.board.selectedItems.remove(item);
            }

            this.board.onSelectionChanged();
         }
      }

   }
}
