/*
 * Builds a formatting dialog for the toolbar's document, passing null as its second argument, and
 * hands it to DialogShower with the document's dialog owner.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigureFormattingListener implements ActionListener {
    final MainToolbar toolbar;
    
    ConfigureFormattingListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        FormattingDialog aFormattingDlg = new FormattingDialog(toolbar.document, null);
        DialogShower.show(toolbar.document.getDialogOwner(), aFormattingDlg);
    }
}
