/*
 * Starts PDF export on the toolbar's document when the PDF Document entry of the export menu
 * fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfExportListener implements ActionListener {
    final MainToolbar toolbar;
    
    PdfExportListener(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.exportPdf();
    }
}
