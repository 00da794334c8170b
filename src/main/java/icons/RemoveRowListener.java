/*
 * Removes the user row whose remove button fired this listener from the share-users panel. The
 * row's name field, email field and button are removed from the container, and the row is removed
 * from the panel's row list. The remaining rows then get consecutive grid rows in the panel's
 * GridBagLayout, and the dialog's preferred size is cleared so updateSize can shrink it to fit.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

class RemoveRowListener implements ActionListener {
    final JButton removeButton;
    
    RemoveRowListener(ShareUsersPanel shareUsersPanel, JButton b) {
        this.owner = shareUsersPanel;
        this.removeButton = b;
    }

    /**
     * The loop breaks right after removing a row, so iteration never continues over the list it
     * has just changed.
     */
    public void actionPerformed(ActionEvent e) {
        for (UserRow row : (ArrayList<UserRow>) owner.rows) {
            if (row.removeButton == removeButton) {
                owner.remove(row.nameField);
                owner.remove(row.emailField);
                owner.remove(row.removeButton);
                owner.rows.remove(row);
                break;
            }
        }
        
        // now relayout the rest of the components
        relayoutRows();
        
        // also reset the preferred size so the dialog resizes to fit the remaining rows
        owner.dialog.contentPanel.setPreferredSize(null);
        owner.dialog.updateSize();
    }

    /**
     * Renumbers rows from 0 in list order; for example, removing the second of three rows moves
     * the third row's components from gridy 2 to gridy 1. getConstraints returns a copy, so each
     * copy has to be written back with setConstraints.
     */
    private void relayoutRows() {
        GridBagLayout gbl = (GridBagLayout) owner.getLayout();
        Iterator itr = owner.rows.iterator();
        int row = 0;
        while (itr.hasNext()) {
            UserRow userRow = (UserRow) itr.next();
            GridBagConstraints gbc = gbl.getConstraints(userRow.nameField);
            gbc.gridy = row;
            gbl.setConstraints(userRow.nameField, gbc);
            gbc = gbl.getConstraints(userRow.emailField);
            gbc.gridy = row;
            gbl.setConstraints(userRow.emailField, gbc);
            gbc = gbl.getConstraints(userRow.removeButton);
            gbc.gridy = row;
            gbl.setConstraints(userRow.removeButton, gbc);
            row++;
        }
    }

    final ShareUsersPanel owner;

}
