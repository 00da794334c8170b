/*
 * A dialog that lists the lookup objects of the owning field's child type in an editable table,
 * where rows can be added, renamed and marked deleted. The Add, Remove, OK and Cancel buttons each
 * get a listener bound to this dialog and the field. OK runs validateEntries first and calls
 * saveEntries only when every trimmed name is non-empty and unique; saveEntries applies all rows
 * to the model inside one change batch, with undo commands where possible. After the dialog is
 * shown, the row holding the field's current object is selected.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

class LookupConfigDialog extends BaseDialog
{
  /**
   * Package-visible so that the action and listener classes can read the table's model, selection
   * and editor directly.
   */
  JTable table;

  private JButton addButton;

  JButton removeButton;

  /**
   * The field that opened the dialog. It supplies the model context, the child type and the
   * current object.
   */
  final LookupField owner;

  public LookupConfigDialog(LookupField field)
  {
    super();

    owner = field;

    Messages messages = Messages.getInstance();

    // Create table
    table = new JTable(new LookupTableModel(field));
    table.getSelectionModel().addListSelectionListener(
        new RowSelectionListener(this, field));

    // Create buttons
    addButton = new JButton(messages.getString("Add"));
    addButton.setMnemonic('a');
    addButton.addActionListener(new AddLookupAction(this, field));

    removeButton = new JButton(messages.getString("Remove"));
    removeButton.setMnemonic('r');
    removeButton.addActionListener(new RemoveLookupAction(this, field));
    // Starts disabled. RowSelectionListener enables it only while at least one row is selected.
    removeButton.setEnabled(false);

    // Layout components
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(addButton);
    buttonPanel.add(removeButton);

    JPanel column = new JPanel();
    column.setLayout(new BorderLayout());
    column.add(new JScrollPane(table), BorderLayout.CENTER);
    column.add(buttonPanel, BorderLayout.SOUTH);

    // Create dialog's buttons
    JButton okButton = new JButton(messages.getString("OK"));
    okButton.setMnemonic('o');
    setDefaultButton(okButton);
    okButton.addActionListener(new OkAction2(this, field));

    JButton cancelButton = new JButton(messages.getString("Cancel"));
    cancelButton.setMnemonic('c');
    setCancelButton(cancelButton);
    cancelButton.addActionListener(new CancelAction2(this, field));

    // Layout buttons
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    // Equalize button width
    ButtonWidthEqualizer bwe = new ButtonWidthEqualizer();
    bwe.addButton(addButton);
    bwe.addButton(removeButton);
    bwe.addButton(okButton);
    bwe.addButton(cancelButton);
    // The same minimum width is applied to all four buttons through one equalizer.
    bwe.setMinimumWidth(75);

    // Set up dialog
    setLayout(new BorderLayout());
    add(column, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
    setDialogTitle(messages.getString("Configure Lookup"));
    setDialogSize(400, 400);
    // Starts at 2, the value Cancel also sets, so the result reads as cancelled unless OK sets 0.
    setInitialResult(2);
  }

  /**
  * Validate entries
  */
  final boolean validateEntries()
  {
    Messages messages = Messages.getInstance();

    // Collect names seen so far
    HashSet map = new HashSet();

    // Check uniqueness of names
    ArrayList rows = ((LookupTableModel) table.getModel()).getRows();
    // Rows are checked in table order, and the first failure stops the check. For duplicates, the
    // later row is flagged: rows "A" and " A " both trim to "A", so the check fails at row 1. On
    // failure an error is shown, that row's name cell is opened for editing with its text
    // selected, and false is returned.
    for (int i = 0; i < rows.size(); i++)
    {
      LookupEntry row = (LookupEntry) rows.get(i);

      String name = row.getName().trim();
      if (name.length() == 0)
      {
        // Display error message and start editing jtable
        Dialogs.showError(table, messages
            .getString("Lookup cannot empty"));

        table.editCellAt(i, 0);
        JTextComponent editor = (JTextComponent) ((DefaultCellEditor) table
            .getCellEditor()).getComponent();
        editor.requestFocus();
        editor.selectAll();
        return false;
      }
      else if (map.contains(name))
      {
        // Display error message and start editing jtable
        Dialogs.showError(table, messages.getString("Lookup must unique"));

        table.editCellAt(i, 0);
        JTextComponent editor = (JTextComponent) ((DefaultCellEditor) table
            .getCellEditor()).getComponent();
        editor.requestFocus();
        editor.selectAll();
        return false;
      }

      // Remember name
      map.add(name);
    }

    return true;
  }

  /**
  * Save changes to model
  */
  final void saveEntries()
  {
    // Wrap batch around change
    ChangeBatch b = new ChangeBatch();
    // Every model change below falls inside this batch, which is committed after the loop.
    b.begin(0);

    // Attempt to access undo manager
    UndoHistory m = UndoHistory.getCurrent();
    // Undo commands are recorded only when a current undo history exists, is enabled and is not
    // busy. Otherwise m is null and the changes are applied without undo entries.
    if (m != null && (!m.isEnabled() || m.isBusy()))
      m = null;

    // Apply changes
    ArrayList rows = ((LookupTableModel) table.getModel()).entries;
    // Reads the model's entries list directly because deleted entries must be visited here; they
    // are recognised by isDeleted.
    for (int i = 0; i < rows.size(); i++)
    {
      LookupEntry entry = (LookupEntry) rows.get(i);
      ModelElement2 element = entry.getElement();
      String name = entry.getName();

      if (entry.isDeleted())
      {
        // Collect all referrers
        ArrayList referrers = null;

        // Referrers are collected before the element is deleted. Only schema and tablespace
        // lookups are handled. Any other deleted entry is skipped, including one whose element is
        // null, such as a row added and then removed in the same session.
        if (element instanceof DBSchemaLookup)
          referrers = LookupUtils.findReferrers(owner.modelContext,
              (DBSchemaLookup) element);
        else if (element instanceof DBTablespaceLookup)
          referrers = LookupUtils.findReferrers(owner.modelContext,
              (DBTablespaceLookup) element);
        else
          continue;

        // Register removal operation in undo manager
        if (m != null)
          m.addCommand(new ElementInsertCommand(element, false));

        // Delete the element
        element.delete(null);

        // Fix references
        if (referrers != null)
        {
          for (int j = 0; j < referrers.size(); j++)
          {
            LookupReference r = (LookupReference) referrers.get(j);
            // Each referrer found before the delete is updated with null as the new value.
            LookupUtils.updateReference(r, r.referrer.getName(), null);
          }
        }
      }
      else if (element == null)
      {
        // Create new lookup object
        String type = owner.getChildType();
        // A non-deleted entry without an element gets a new child of the field's type, created in
        // the container fetched with true. The entry then keeps the element, so a later save
        // renames it instead of creating it again.
        element = LookupUtils.getContainer(owner.modelContext, true)
            .createChild(type, name);

        // Register insertion operation in undo manager
        if (m != null)
          m.addCommand(new ElementInsertCommand(element, true));

        // Store reference
        entry.setElement(element);
      }
      else
      {
        // Update name
        String oldName = element.getName();

        // Register name change command
        if (m != null)
          m.addCommand(new StoryRenameCommand(element));

        // Set new name
        element.setName(name);

        // Fix references
        if (element instanceof DBSchemaLookup)
          LookupUtils.renameReferences(owner.modelContext,
              (DBSchemaLookup) element, oldName, name);
        else if (element instanceof DBTablespaceLookup)
          LookupUtils.renameReferences(owner.modelContext,
              (DBTablespaceLookup) element, oldName, name);
      }
    }

    // Complete operation
    b.commit();
  }

  /**
  * Return selected object
  */
  public ModelElement2 getSelectedObject()
  {
    ModelElement2 selection = null;

    // Returns null unless exactly one row is selected, so a multi-row selection counts as no
    // choice.
    if (table.getSelectedRowCount() == 1)
    {
      int row = table.getSelectedRow();
      LookupEntry entry = (LookupEntry) ((LookupTableModel) table
          .getModel()).getRows().get(row);
      selection = entry.getElement();
    }

    return selection;
  }

  @Override
  public void dialogShown()
  {
    super.dialogShown();

    // The row selection is queued to run after the current event, once the dialog has been shown.
    SwingUtilities.invokeLater(new SelectCurrentRow(this));
  }
}
