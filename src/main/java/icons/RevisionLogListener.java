/*
 * Asks the toolbar's document to insert a revision log; the toolbar disables this entry once one
 * exists.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevisionLogListener implements ActionListener {
    final MainToolbar toolbar;
    
    RevisionLogListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertRevisionLog();
    }
}
