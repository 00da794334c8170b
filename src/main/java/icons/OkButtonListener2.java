/*
 * Sets the dialog's result to 0, which getEnteredKey requires before it reads the field, and then
 * disposes the dialog.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener2 implements ActionListener {
  final KeyEntryDialog dialog;
  
  OkButtonListener2(KeyEntryDialog dialog) {
    this.dialog = dialog;
  }

//Implementation of java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e){
     
    dialog.setResult(0);
    dialog.dispose();
  }
}
