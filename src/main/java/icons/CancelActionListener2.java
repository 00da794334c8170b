/*
 * Forwards the Cancel button's action to the instant-reverse dialog's onCancel, which sets result
 * 2 and closes it.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener2 implements ActionListener {
   final InstantReverseDialog owner;

   CancelActionListener2(InstantReverseDialog ownerArg) {
      owner = ownerArg;
   }

   public void actionPerformed(ActionEvent evt) {
      owner.onCancel();
   }
}
