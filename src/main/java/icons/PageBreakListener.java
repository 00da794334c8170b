/*
 * Bound to the Page Break toolbar button; each click asks the toolbar's document to insert a page
 * break.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageBreakListener implements ActionListener {
    final MainToolbar toolbar;
    
    PageBreakListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertPageBreak();
    }
}
