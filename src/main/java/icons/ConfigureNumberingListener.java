/*
 * Builds a numbering dialog for the toolbar's document and has DialogShower display it against the
 * dialog owner the document supplies.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigureNumberingListener implements ActionListener {
    final MainToolbar toolbar;
    
    ConfigureNumberingListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        NumberingDialog aNumberingDlg = new NumberingDialog(toolbar.document);
        DialogShower.show(toolbar.document.getDialogOwner(), aNumberingDlg);
    }
}
