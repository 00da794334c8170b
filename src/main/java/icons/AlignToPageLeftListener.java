/*
 * Reacts to the Align to Page Left menu item by calling the document's alignToPage with code 1.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignToPageLeftListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignToPageLeftListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.alignToPage(1);
    }
}
