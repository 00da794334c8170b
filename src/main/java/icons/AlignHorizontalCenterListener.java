/*
 * Reacts to the Align to Page Horizontal Center menu item by calling the document's alignToPage
 * with code 3.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignHorizontalCenterListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignHorizontalCenterListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.alignToPage(3);
    }
}
