/*
 * Reacts to the Align to Page Vertical Center menu item by calling the document's alignToPage with
 * code 6.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignVerticalCenterListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignVerticalCenterListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.alignToPage(6);
    }
}
