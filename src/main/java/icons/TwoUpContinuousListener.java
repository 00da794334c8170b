/*
 * Selects display mode 3 via setViewMode; the toolbar's menu and icon switches map 3 to the two-up
 * continuous view.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TwoUpContinuousListener implements ActionListener {
    final MainToolbar toolbar;
    
    TwoUpContinuousListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.setViewMode(aE, 3);
    }
}
