/*
 * Asks the toolbar's document to insert a free-style page when that Insert menu entry fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FreeStylePageListener implements ActionListener {
    final MainToolbar toolbar;
    
    FreeStylePageListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertFreeStylePage();
    }
}
