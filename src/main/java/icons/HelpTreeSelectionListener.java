/*
 * Forwards every selection change in the contents tree to the viewer, which loads the selected
 * item's page.
 */
package icons;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class HelpTreeSelectionListener implements TreeSelectionListener {
    final HelpViewer owner;

    HelpTreeSelectionListener(HelpViewer owner) {
        this.owner = owner;
    }

    public void valueChanged(TreeSelectionEvent e) {
        owner.selectTocItem();
    }
}
