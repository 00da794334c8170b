/*
 * Enables the dialog's Remove button while at least one table row is selected and disables it when
 * the selection becomes empty.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RowSelectionListener implements ListSelectionListener
{
  final LookupField field;

  final LookupConfigDialog dialog;

  RowSelectionListener(LookupConfigDialog configDialog, LookupField field)
  {
    this.dialog = configDialog;
    this.field = field;
  }
  public void valueChanged(ListSelectionEvent e)
  {
    dialog.removeButton.setEnabled(dialog.table.getSelectedRowCount() > 0);
  }
}
