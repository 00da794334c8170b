/*
 * Action that switches the panel's description card stack to its "Description" card. When the
 * listener was built with mode 1, it also tells the description editor to show the description.
 */
package icons;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDescriptionListener implements ActionListener {
	final int mode;
    final UseCaseDetailsPanel diagram;
    
    ShowDescriptionListener(UseCaseDetailsPanel diagram, int mode) {
        this.diagram = diagram;
        this.mode = mode;
    }
    
    public void actionPerformed(ActionEvent e) {
        // Ignored once the panel's disposer is no longer active.
        if (!diagram.disposer.isActive()) {
            return;
        }
        ((CardLayout) diagram.descriptionCards.getLayout()).show(diagram.descriptionCards, "Description");
        if (mode == 1) {
        	diagram.descriptionEditor.showDescription();
        }
    }

}
