/*
 * Reacts to the Align to Page Top menu item by calling the document's alignToPage with code 4.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignTopListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignTopListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.alignToPage(4);
    }
}
