/*
 * Opens the alignment popup menu under whichever component fired the event; the cast assumes that
 * source is a JComponent.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class AlignToPageListener implements ActionListener {
    final MainToolbar toolbar;
    
    AlignToPageListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.showAlignMenu((JComponent)aE.getSource());
    }
}
