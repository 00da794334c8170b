/*
 * Bound to the Image toolbar button; each click asks the toolbar's document to insert an image.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageListener2 implements ActionListener {
    final MainToolbar toolbar;
    
    ImageListener2(MainToolbar aToolbar) {
        this.toolbar = aToolbar;
    }

    public void actionPerformed(ActionEvent aE) {
        toolbar.document.insertImage();
    }
}
