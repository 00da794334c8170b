/*
 * Opens the Insert popup menu below the dropdown button that fired the event; its source must be a
 * JComponent.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class InsertListener implements ActionListener {
    final MainToolbar toolbar;
    
    InsertListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.showInsertMenu((JComponent)aE.getSource());
    }
}
