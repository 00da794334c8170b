/*
 * Backs a two-column table with an array of author lookups and a parallel array of re-invite
 * flags, one flag per row. Column 0 shows "name (email)". Column 1 shows an empty string for
 * accepted users and the Boolean flag otherwise, and setValueAt can change only that flag.
 * getSelectedUsers turns the flagged rows into new user objects that hold just a name and an
 * email.
 */
package icons;

import com.vp.postmania.model.TWKAuthorLookup;
import com.vp.postmania.model.TWKPostManiaUser;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
class UserTableModel extends AbstractTableModel {
    /**
     * lookups and selected must stay the same length; setLookups and removeRow always replace both
     * together.
     */
    private TWKAuthorLookup [] lookups = {};
    private boolean[] selected = {};
    
    public int getRowCount() {
        return lookups.length;
    }

    
    public int getColumnCount() {
        return 2;
    }

    
    public String getColumnName(int column) {
        if (column == 0) {
            return "Viewer";
        }
        return "";
    }

    
    /**
     * Column 1 is editable only for users who have not accepted; column 0 is always editable.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 1) {
            return !lookups [rowIndex].isAccepted();
        }
        return true;
    }

    
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (columnIndex == 1) {
            if (aValue instanceof Boolean) {
                selected[rowIndex] = ((Boolean) aValue).booleanValue();
            }
        }
    }

    
    public Object getValueAt(int rowIndex, int columnIndex) {
        TWKAuthorLookup lookup = lookups [rowIndex];
        if (columnIndex == 0) {
            return lookup.getName() + " (" + lookup.getEmail() + ")";
        }
        // Accepted rows give an empty string instead of a Boolean.
        if (lookup.isAccepted()) {
            return "";
        }
        return selected[rowIndex];
    }
    
    /**
     * Every flag is reset to false for the new rows; lookups must not be null.
     */
    public void setLookups(TWKAuthorLookup [] lookups) {
        this.lookups = lookups;
        selected = new boolean[lookups.length];
        fireTableDataChanged();
    }
    
    public TWKAuthorLookup getLookup(int row) {
        return lookups [row];
    }
    
    public List getSelectedUsers() {
        List shareUsers = new ArrayList();
        for (int i=0; i < selected.length; i++) {
            if (selected[i]) {
                String name = lookups[i].getName();
                String email = lookups[i].getEmail();
                TWKPostManiaUser user = new TWKPostManiaUser();
                user.setName(name);
                user.setEmail(email);
                shareUsers.add(user);
            }
        }
        return shareUsers;
    }
    
    /**
     * Copies around the removed index in both arrays. Example: with length 4 and rowIndex 1,
     * element 0 is copied, then elements 2 and 3 move to positions 1 and 2. rowIndex must lie
     * between 0 and length-1.
     */
    public void removeRow(int rowIndex) {
        TWKAuthorLookup [] newLookups = new TWKAuthorLookup[lookups.length - 1];
        System.arraycopy(lookups, 0, newLookups, 0, rowIndex);
        System.arraycopy(lookups, rowIndex+1, newLookups, rowIndex, lookups.length-rowIndex-1);
        lookups = newLookups;
        boolean [] newSelected = new boolean[selected.length - 1];
        System.arraycopy(selected, 0, newSelected, 0, rowIndex);
        System.arraycopy(selected, rowIndex+1, newSelected, rowIndex, selected.length-rowIndex-1);
        selected = newSelected;
        fireTableRowsDeleted(rowIndex, rowIndex);
    }
}
