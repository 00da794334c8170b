/*
 * Opens the export popup menu beneath the Export button that fired the event, casting its source
 * to JComponent.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class ExportListener implements ActionListener {
    final MainToolbar toolbar;
    
    ExportListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.showExportMenu((JComponent)aE.getSource());
    }
}
