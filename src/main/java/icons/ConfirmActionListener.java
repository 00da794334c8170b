/*
 * Forwards the OK button's action to the instant-reverse dialog's onConfirm, which applies the
 * options, sets result 0 and closes.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmActionListener implements ActionListener {
   final InstantReverseDialog owner;

   ConfirmActionListener(InstantReverseDialog ownerArg) {
      owner = ownerArg;
   }

   public void actionPerformed(ActionEvent evt) {
      owner.onConfirm();
   }
}
