/*
 * Asks the toolbar's document to insert a cover page when the Cover Page menu item fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoverPageListener implements ActionListener {
    final MainToolbar toolbar;
    
    CoverPageListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertCoverPage();
    }
}
