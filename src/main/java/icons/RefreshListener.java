/*
 * Bound to the Refresh toolbar button; each click asks the toolbar's document to refresh itself.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    final MainToolbar toolbar;
    
    RefreshListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.refresh();
    }
}
