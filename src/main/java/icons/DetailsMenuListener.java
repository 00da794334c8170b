/*
 * Builds a fresh popup menu each time the details button is pressed and shows it under the button.
 * It offers rename, show view and, when enabled, creation of a requirements spec. Each item's
 * listener receives this object and reaches the panel through its diagram field.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class DetailsMenuListener implements ActionListener {
    final JButton button;
    final UseCaseDetailsPanel diagram;

    DetailsMenuListener(UseCaseDetailsPanel diagram, JButton button) {
        this.diagram = diagram;
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        Messages messages = Messages.getInstance();
        JPopupMenu pm = new JPopupMenu();
        JMenuItem renameItem = new JMenuItem(messages.get("Rename..."), IconLoader.load("icons/toolbar/Empty24.png"));
        renameItem.addActionListener(new DetailsRenameListener(this));
        pm.add(renameItem);
        
        // The spec item appears only when both feature flags are on.
        if (Features.requirementsEnabled && Features.specsEnabled) {
            JMenuItem createSpecItem = new JMenuItem(messages.get("Create Requirements Spec"), IconLoader.load("icons/toolbar/Empty24.png"));
            createSpecItem.addActionListener(new CreateSpecListener(this));
            pm.add(createSpecItem);
        }

        JMenuItem showViewItem = new JMenuItem(messages.get("Show View..."),
                IconLoader.load("icons/VPUML/toolbar/ShowView24.png"));
        showViewItem.addActionListener(new ShowViewListener(this));
        pm.add(showViewItem);

        // Right-aligns the menu under the button. x is the button width minus the menu width, so a
        // 100-pixel button with a 160-pixel menu gives x = -60; y is the button height.
        pm.show(button, button.getWidth() - pm.getPreferredSize().width, button.getHeight());
    }
}
