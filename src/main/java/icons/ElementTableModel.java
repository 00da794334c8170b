/*
 * Holds the rows of the ID settings table as IdEntry objects and maps each one to four columns:
 * element label, prefix, digit count and suffix. The owning panel fills the model with setRows,
 * adds rows with insertSorted and deletes them with removeRow, then refreshes the table itself,
 * because these methods fire no model events. Cell edits are written straight into the IdEntry
 * objects through setValueAt.
 */
package icons;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class ElementTableModel extends AbstractTableModel {
    /**
     * Kept in label order by loadFromModel, resetToDefaults and insertSorted; insertSorted depends
     * on that order.
     */
    private List rows = new ArrayList();
    final IdGeneratorPanel owner;
    
    public ElementTableModel(IdGeneratorPanel owner1) {
        super();
        this.owner = owner1;
    }
    
    /**
     * Copies the entries into the model's own list, so later changes to the caller's list do not
     * alter the table.
     */
    public void setRows(ArrayList rows1) {
        rows.clear();
        rows.addAll(rows1);
    }
    
    /**
     * Insert the row, trying to maintain sorted order of rows.
     */
    public int insertSorted(IdEntry row) {
        // A value of -1 means no row sorting after the new one was found, so the row goes at the
        // end.
        int ord = -1;
        if (!rows.isEmpty()) {
            Comparator comparator = new IdRowComparator(owner);
            // find the insert position
            int len = rows.size();
            for (int i = 0; i < len; i++) {
                IdEntry o1 = (IdEntry) rows.get(i);
                // The first row whose label sorts after the new one gives the insert position. For
                // example, with rows labelled "Actor" and "Task", a new row "Gateway" sorts after
                // Actor but before Task, so ord = 1.
                if (comparator.compare(row, o1) < 0) {
                    ord = i;
                    break;
                }
            }
        }
        
        if (ord == -1) {
            ord = rows.size();
            rows.add(row);
        } else {
            rows.add(ord, row);
        }
        // The result is the row's new index, which the panel uses to select it; it is never -1.
        return ord;
    }
    
    public void removeRow(int rowIdx) {
        // An index at or past the end is ignored.
        if (rows.size() > rowIdx) {
            rows.remove(rowIdx);
        }
    }
    
    /**
     * Linear search by raw element type name; returns the index of the first match, or -1.
     */
    public int indexOfElement(String element) {
        int len = rows.size();
        for (int i = 0; i < len; i++) {
            IdEntry row = (IdEntry) rows.get(i);
            if (element.equals(row.getElementName())) {
                return i;
            }
        }
        return -1;
    }
    
    public void clearRows() {
        rows.clear();
    }
    
    public Iterator rowIterator() {
        return rows.iterator();
    }
    
    public int getColumnCount() {
        return IdGeneratorPanel.COLUMN_NAMES.length;
    }
    
    @Override
    public String getColumnName(int column) {
        return IdGeneratorPanel.COLUMN_NAMES[column];
    }
    
    public int getRowCount() {
        return rows == null ? 0 : rows.size();
    }
    
    public Object getValueAt(int rowIndex, int col) {
        IdEntry row = (IdEntry) rows.get(rowIndex);
        
        Object value = null;
        switch (col) {
            // 0 - row labels (model element name for certain line)
            case 0:
                String elementName = row.getElementName();
                // The BPMN default row is shown by its raw name; every other row is shown by its
                // resolved label.
                if (!"BPMNElement".equals(elementName)) {
                    BpmnIconFactory bif = BpmnIconFactory.getInstance();
                    value = bif.resolveName(elementName, true);
                } else {
                    value = elementName;
                }
                break;
            // 1 - prefix
            case 1:
                value = row.getPrefix();
                break;
            // 2 - number of digits
            case 2:
                int digits = row.getDigits();
                // Only 2 to 30 is shown as a number; -1, 0, 1 or anything above 30 shows "Not
                // fixed".
                if (digits > 1 && digits <= 30) {
                    value = "" + digits;
                } else {
                    value = IdGeneratorPanel.NOT_FIXED_TEXT;
                }
                break;
            // 3 - suffix
            case 3:
                value = row.getSuffix();
                break;
        }
        return value;
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Column 0 identifies the element and is never editable.
        return columnIndex != 0;
    }
    
    @Override
    public void setValueAt(Object aValue, int rowIndex, int col) {
        IdEntry row = (IdEntry) rows.get(rowIndex);
        switch (col) {
            case 1:
                row.setPrefix((String) aValue);
                break;
            case 2:
                // -1 is the not-fixed marker. It is also kept when the text is not a whole number,
                // e.g. "abc". Typing "7" stores 7, while "1" stores 1 but still displays as Not
                // fixed.
                int digits = -1;
                if (!IdGeneratorPanel.NOT_FIXED_TEXT.equals(aValue)) {
                    try {
                        digits = Integer.parseInt((String) aValue);
                    } catch (Exception e) {
                        // ignored
                    }
                }
                row.setDigits(digits);
                break;
            case 3:
                row.setSuffix((String) aValue);
                break;
        }
    }
    
}
