/*
 * Asks the toolbar's document to insert a table of contents; the Insert menu disables this entry
 * once one exists.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableOfContentsListener implements ActionListener {
    final MainToolbar toolbar;
    
    TableOfContentsListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertTableOfContents();
    }
}
