/*
 * Runs after the configuration dialog is shown. It selects the table row whose element is the
 * field's current object, compared by identity. With no current object or no matching row, the
 * selection is left unchanged; if several rows match, the last one stays selected.
 */
package icons;

import java.util.ArrayList;

class SelectCurrentRow implements Runnable
{
  final LookupConfigDialog dialog;

  SelectCurrentRow(LookupConfigDialog configDialog)
  {
    dialog = configDialog;
  }

  public void run()
  {
    // Select current row
    if (dialog.owner.currentObject != null)
    {
      // Select the row holding the current object
      ArrayList rows = ((LookupTableModel) dialog.table
          .getModel()).getRows();
      for (int i = 0; i < rows.size(); i++)
      {
        LookupEntry row = (LookupEntry) rows
            .get(i);
        if (row.getElement() == dialog.owner.currentObject)
        {
          dialog.table.clearSelection();
          dialog.table.addRowSelectionInterval(i, i);
        }
      }
    }
  }
}
