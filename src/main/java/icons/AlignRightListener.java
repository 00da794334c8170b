/*
 * Reacts to the Align to Page Right menu item by calling the document's alignToPage with code 2.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignRightListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignRightListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.alignToPage(2);
    }
}
