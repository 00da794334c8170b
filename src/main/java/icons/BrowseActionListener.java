/*
 * Handles the output path browse button by opening a chooser at the current path text. Unless the
 * chooser returns null, it writes the chosen file's absolute path back into the field.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class BrowseActionListener implements ActionListener {
   final RestApiPanel dialog;

   BrowseActionListener(RestApiPanel dialogArg) {
      dialog = dialogArg;
   }

   public void actionPerformed(ActionEvent e) {
      File startDirectory = FileChooser.chooseFile(dialog, dialog.outputPathField.getText());
      if (startDirectory != null) {
         dialog.outputPathField.setText(startDirectory.getAbsolutePath());
      }
   }
}
