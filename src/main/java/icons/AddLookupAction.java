/*
 * Handles the configuration dialog's Add button. It ends any open cell edit, picks a name that no
 * existing row uses, appends a new entry for the owning field to the table model and reports the
 * inserted row. It then opens that row's name cell for editing with its text selected.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.text.JTextComponent;

class AddLookupAction implements ActionListener
{
  final LookupField field;

  final LookupConfigDialog dialog;

  AddLookupAction(LookupConfigDialog configDialog, LookupField field)
  {
    this.dialog = configDialog;
    this.field = field;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Stop editing any currently open cell
    if (dialog.table.isEditing())
      dialog.table.getCellEditor().stopCellEditing();

    // Add new row
    int rowCount = dialog.table.getRowCount();

    LookupTableModel model = (LookupTableModel) dialog.table.getModel();
    ArrayList rows = model.entries;

    // Collect names of existing rows
    HashSet names = new HashSet();
    // Names are trimmed before they are collected, so a row named " Lookup " also blocks the plain
    // candidate "Lookup".
    List entries = ((LookupTableModel) dialog.table.getModel()).getRows();
    for (Iterator iter = entries.iterator(); iter.hasNext();)
    {
      LookupEntry entry = (LookupEntry) iter.next();
      names.add(entry.getName().trim());
    }

    // Retrieve smallest available number that result in unique name
    String prefix = "Lookup";
    String name = prefix;

    if (names.contains(name))
    {
      // The pre-increment makes suffixes start at 2: if "Lookup" is taken, the first candidate is
      // "Lookup2", then "Lookup3", and so on, until a name is free.
      int i = 1;

      do
      {
        name = prefix + (++i);
      }
      while (names.contains(name));
    }

    // The row is appended at index rowCount, the old row count, which is why the insert notice and
    // editCellAt both use that index.
    rows.add(new LookupEntry(dialog.owner, name));

    // Notify table of the new row
    model.fireTableRowsInserted(rowCount, rowCount);

    // Initiate edit
    dialog.table.editCellAt(rowCount, 0);
    // The cast requires column 0 to be edited by a DefaultCellEditor whose component is a text
    // component.
    JTextComponent editor = (JTextComponent) ((DefaultCellEditor) dialog.table
        .getCellEditor()).getComponent();
    editor.requestFocus();
    editor.selectAll();
  }
}
