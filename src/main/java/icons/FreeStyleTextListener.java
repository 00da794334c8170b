/*
 * Asks the toolbar's document to insert free-style text when that Insert menu entry fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FreeStyleTextListener implements ActionListener {
    final MainToolbar toolbar;
    
    FreeStyleTextListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertFreeStyleText();
    }
}
