/*
 * Switches to display mode 1 through the toolbar's setViewMode, which also copies the chosen
 * item's icon onto the button.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SinglePageContinuousListener implements ActionListener {
    final MainToolbar toolbar;
    
    SinglePageContinuousListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.setViewMode(aE, 1);
    }
}
