/*
 * Closes the dialog around the owning panel when the form's Cancel button is pressed.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpCancelListener implements ActionListener {
  final HelpSourcePanel owner;

  HelpCancelListener(HelpSourcePanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.closeDialog();
  }
}
