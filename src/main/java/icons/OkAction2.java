/*
 * Commits any open cell edit first so that its value is validated. Only if every name is valid
 * does it save the rows to the model and close with result 0; otherwise the dialog stays open on
 * the offending cell.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkAction2 implements ActionListener
{
  final LookupField field;

  final LookupConfigDialog dialog;

  OkAction2(LookupConfigDialog configDialog, LookupField field)
  {
    this.dialog = configDialog;
    this.field = field;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Stop editing any currently open cell
    if (dialog.table.isEditing())
      dialog.table.getCellEditor().stopCellEditing();

    if (dialog.validateEntries())
    {
      dialog.saveEntries();
      dialog.setResult(0);
      dialog.closeDialog();
    }
  }
}
