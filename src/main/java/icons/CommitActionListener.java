/*
 * Action that converts the panel's legacy descriptions; it does nothing once the panel's disposer
 * is no longer active.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitActionListener implements ActionListener {
    final UseCaseDetailsPanel diagram;
    
    CommitActionListener(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
    public void actionPerformed(ActionEvent e) {
        if (!diagram.disposer.isActive()) {
            return;
        }
        diagram.convertLegacyDescriptions();
    }

}
