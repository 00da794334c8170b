/*
 * Reacts to the Align to Page Bottom menu item by calling the document's alignToPage with code 5.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignBottomListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignBottomListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.alignToPage(5);
    }
}
