/*
 * Closes the configuration dialog with result 2, the dialog's initial result, so BrowseAction
 * leaves the field's text as it was.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction2 implements ActionListener
{
  final LookupField field;

  final LookupConfigDialog dialog;

  CancelAction2(LookupConfigDialog configDialog, LookupField field)
  {
    this.dialog = configDialog;
    this.field = field;
  }
  public void actionPerformed(ActionEvent e)
  {
    dialog.setResult(2);
    dialog.closeDialog();
  }
}
