package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the next rank in the rank combo.
 */
class NextItemListener implements ActionListener {

   final UseCaseEditPanel owner;

   NextItemListener(UseCaseEditPanel owner) {
      super();

      this.owner = owner;
   }

   /**
    * Selects the rank following the selected one, if there is one.
    *
    * @param event The action event.
    */
   public void actionPerformed(ActionEvent event) {

      int current;

      // The selection stops at the last item. With no selection (-1) and at least one item, the
      // first item is selected, since -1 + 1 = 0.
      if ((current = this.owner.m_rank.getSelectedIndex()) < this.owner.m_rank.getItemCount() - 1) {
         this.owner.m_rank.setSelectedIndex(current + 1);
      }
   }
}
