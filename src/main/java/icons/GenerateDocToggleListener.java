/*
 * Keeps the company label and field enabled exactly when the generate-documentation checkbox is
 * selected, updating them on each change event from that checkbox.
 */
package icons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GenerateDocToggleListener implements ChangeListener {
   final RestApiPanel dialog;

   GenerateDocToggleListener(RestApiPanel dialogArg) {
      dialog = dialogArg;
   }

   public void stateChanged(ChangeEvent evt) {
      dialog.companyField.setEnabled(dialog.generateDocCheckBox.isSelected());
      dialog.companyLabel.setEnabled(dialog.generateDocCheckBox.isSelected());
   }
}
