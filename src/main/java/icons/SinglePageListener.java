/*
 * Selects display mode 0 via setViewMode, the value the toolbar's menu and icon switches treat as
 * single page.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SinglePageListener implements ActionListener {
    final MainToolbar toolbar;
    
    SinglePageListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.setViewMode(aE, 0);
    }
}
