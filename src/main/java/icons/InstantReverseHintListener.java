/*
 * When the user clears the show-again checkbox of the instant-reverse dialog, shows a notice
 * telling where the option can be set again; selecting the checkbox shows nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InstantReverseHintListener implements ActionListener {
   final InstantReverseDialog owner;

   InstantReverseHintListener(InstantReverseDialog ownerArg) {
      owner = ownerArg;
   }

   public void actionPerformed(ActionEvent e) {
      if (!owner.showDialogCheckBox.isSelected()) {
         Dialogs.showNotice(owner, Messages.getInstance().get("This option can be set at \nApplication Options dialog -> Instant Reverse -> Show Instant Reverse form Diagram dialog after instant reverse"));
      }
   }
}
