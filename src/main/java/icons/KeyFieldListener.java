/*
 * Keeps the dialog's OK button enabled only while the key field holds something other than
 * whitespace, rechecking after every insertion or removal. Attribute-only changes (changedUpdate)
 * are ignored, since they cannot change the text.
 */
package icons;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class KeyFieldListener implements DocumentListener {
  final KeyEntryDialog dialog;
  
  KeyFieldListener(KeyEntryDialog dialog) {
    this.dialog = dialog;
  }

//Implementation of javax.swing.event.DocumentListener
    public void removeUpdate(DocumentEvent e){
     
    updateOkButton();
  }

//Implementation of javax.swing.event.DocumentListener
    public void insertUpdate(DocumentEvent e){
     
    updateOkButton();
  }
  
  private void updateOkButton() {
    this.dialog.okButton.setEnabled(this.dialog.keyField.getText().trim().length() > 0);
  }

//Implementation of javax.swing.event.DocumentListener
    public void changedUpdate(DocumentEvent e){
     
  }
}
