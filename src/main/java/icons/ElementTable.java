/*
 * Table of ID settings rows with combo-box editors for prefix, digit count and suffix in columns 1
 * to 3; column 0 is made read-only by the model.
 */
package icons;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

class ElementTable extends JTable {
    final IdGeneratorPanel owner;
    
    public ElementTable(IdGeneratorPanel owner, ElementTableModel tm) {
        super();
        this.owner = owner;
        setModel(tm);
        
        // editors needed: prefix, number of digits, suffix
        getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new PrefixComboBox(owner)));
        getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new DigitsComboBox(owner)));
        getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(new SuffixComboBox(owner)));
        
        // Each selection change re-checks whether the Remove button should be enabled.
        getSelectionModel().addListSelectionListener(new TableSelectionListener(this,owner));
    }
}
