/*
 * Edits a table cell with a check box labelled by the localized re-invite text and keeps the check
 * box transparent, so the table's row background shows through it.
 */
package icons;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * Cell editor that simply allows the user to select a checkbox button
 */
@SuppressWarnings("serial")
class ReinviteCellEditor extends DefaultCellEditor {

    public ReinviteCellEditor() {
        super(new JCheckBox(Messages.getInstance().getText("Re-invite")));
        ((JCheckBox) getComponent()).setOpaque(false);
    }
    
    /**
     * Opacity is cleared again on every edit, whatever the superclass returns.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        if (component instanceof JCheckBox) {
            ((JCheckBox) component).setOpaque(false);
        }
        return component;
    }
}
