/*
 * Bound to the Document Properties toolbar button; each click asks the toolbar's document to show
 * its properties.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentPropertiesListener implements ActionListener {
    final MainToolbar toolbar;
    
    DocumentPropertiesListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.showDocumentProperties();
    }
}
