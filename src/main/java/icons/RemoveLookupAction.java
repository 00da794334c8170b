/*
 * Handles the dialog's Remove button. After ending any open cell edit and getting a yes on the
 * confirmation, it marks each selected row deleted and tells the table that the row is gone. The
 * model elements themselves are deleted only when saveEntries runs on OK.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JOptionPane;

class RemoveLookupAction implements ActionListener
{
  final LookupField field;

  final LookupConfigDialog dialog;

  RemoveLookupAction(LookupConfigDialog configDialog, LookupField field)
  {
    this.dialog = configDialog;
    this.field = field;
  }
  public void actionPerformed(ActionEvent e)
  {
    // Stop editing any currently open cell
    if (dialog.table.isEditing())
      dialog.table.getCellEditor().stopCellEditing();

    // Confirm removal
    String title = Messages.getInstance().getString("Remove Lookup");
    String message = Messages.getInstance().getString(
        "Are you sure you want to remove selected lookup?");

    if (Dialogs.showConfirm(dialog.removeButton, message, title,
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
    {
      int[] selection = dialog.table.getSelectedRows();
      // Indexes are sorted and then processed from the highest down. If marking a row removes it
      // from getRows(), the lower indexes still to be processed keep pointing at the same rows.
      // For example, with rows 1 and 3 selected, row 3 is marked before row 1.
      Arrays.sort(selection);

      LookupTableModel model = (LookupTableModel) dialog.table.getModel();
      ArrayList rows = model.getRows();

      // Mark rows for removal
      for (int i = selection.length - 1; i >= 0; i--)
      {
        LookupEntry entry = (LookupEntry) rows.get(selection[i]);
        entry.setDeleted(true);

        // Notify table of the removed row
        model.fireTableRowsDeleted(selection[i], selection[i]);
      }
    }
  }
}
