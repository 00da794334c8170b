/*
 * Routes a chosen dropdown item back to the dropdown button, carrying the index fixed when the
 * item was built.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DropdownItemListener implements ActionListener {
   final int index;
   final DropdownArrowButton owner;

   DropdownItemListener(DropdownArrowButton button, int index) {
      this.owner = button;
      this.index = index;
   }

   public void actionPerformed(ActionEvent e) {
      // Hops from the arrow button to its owning dropdown and passes the original event on.
      this.owner.owner.selectIndex(this.index, e);
   }
}
