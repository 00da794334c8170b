/*
 * Button handler that opens the specification of the panel owner's current target, with its first
 * tab, over the panel's root window.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class SpecificationOpenAction implements ActionListener {
    /**
     * The panel whose owner supplies the element to open.
     */
    final SpecificationPanel panel;
    
    SpecificationOpenAction(SpecificationPanel panel) {
        this.panel = panel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog is opened against the panel's root component and the owner's current
        // specification target.
        SpecificationDialog.open(-1, SwingUtilities.getRoot(this.panel), this.panel.owner.getSpecificationTarget());
    }
}
