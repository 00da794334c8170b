/*
 * Wraps the given content in a new modal dialog over the parent without showing it.
 */
package icons;

import java.awt.Component;

public class DialogHelper {
   public static ModalDialog createDialog(Component parent, DialogContent content) {
      ModalDialog dlg = ModalDialog.create(parent, true, 4);
      dlg.setContent(content);
      return dlg;
   }
}
