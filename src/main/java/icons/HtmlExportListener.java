/*
 * Starts HTML export on the toolbar's document when the HTML Document entry of the export menu
 * fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlExportListener implements ActionListener {
    final MainToolbar toolbar;
    
    HtmlExportListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.exportHtml();
    }
}
