/*
 * Opens the page display popup menu under the Page Display Option button; the event source is cast
 * to JComponent.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class PageDisplayListener implements ActionListener {
    final MainToolbar toolbar;
    
    PageDisplayListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.showPageDisplayMenu((JComponent)aE.getSource());
    }
}
