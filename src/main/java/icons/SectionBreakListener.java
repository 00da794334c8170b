/*
 * Bound to the Section Break toolbar button; each click asks the toolbar's document to insert a
 * section break.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SectionBreakListener implements ActionListener {
    final MainToolbar toolbar;
    
    SectionBreakListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertSectionBreak();
    }
}
