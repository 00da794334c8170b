/*
 * Lets the Down arrow move focus from the search field into the picker list, selecting its first
 * entry.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SearchKeyListener extends KeyAdapter {
    final ElementPickerPanel owner;
    final SearchField3 field;
    
    SearchKeyListener(SearchField3 field1, ElementPickerPanel owner1) {
        super();
        this.field = field1;
        this.owner = owner1;
    }
    
    @Override
    public void keyPressed(KeyEvent keyEvent) {
        if (KeyEvent.VK_DOWN == keyEvent.getKeyCode()) {
            // Nothing happens when the filter has left the list empty, since there is no entry to
            // select.
            if (field.owner.elementList.getModel().getSize() > 0) {
                field.owner.elementList.requestFocus();
                field.owner.elementList.setSelectedIndex(0);
            }
        }
    }
}
