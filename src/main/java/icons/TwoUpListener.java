/*
 * Selects display mode 2 via setViewMode, which the toolbar's switches map to the two-up item and
 * icon.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TwoUpListener implements ActionListener {
    final MainToolbar toolbar;
    
    TwoUpListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.setViewMode(aE, 2);
    }
}
