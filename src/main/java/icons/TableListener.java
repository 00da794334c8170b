/*
 * Asks the toolbar's document to insert a table and passes along the toolbar's Table button as the
 * call's argument.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableListener implements ActionListener {
    final MainToolbar toolbar;
    
    TableListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertTable(toolbar.tableButton);
    }
}
