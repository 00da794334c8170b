package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the previous rank in the rank combo.
 */
class PreviousItemListener implements ActionListener {

   final UseCaseEditPanel owner;

   PreviousItemListener(UseCaseEditPanel owner) {
      super();

      this.owner = owner;
   }

   /**
    * Selects the rank before the selected one, if there is one.
    *
    * @param event The action event.
    */
   public void actionPerformed(ActionEvent event) {

      int current;

      // At index 0, or with no selection (index -1), the selection stays as it is.
      if ((current = this.owner.m_rank.getSelectedIndex()) > 0) {
         this.owner.m_rank.setSelectedIndex(current - 1);
      }
   }
}
