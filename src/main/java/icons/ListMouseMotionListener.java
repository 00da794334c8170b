/*
 * Makes the picker list follow the mouse: moving over it gives the list focus and selects the row
 * under the pointer.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ListMouseMotionListener extends MouseMotionAdapter {
    final ElementPickerPanel owner;
    final ElementList3 list;
    
    ListMouseMotionListener(ElementList3 list1, ElementPickerPanel owner1) {
        super();
        this.list = list1;
        this.owner = owner1;
    }
    
    @Override
    public void mouseMoved(MouseEvent mouseEvent) {
        list.requestFocus();
        int idx = list.locationToIndex(mouseEvent.getPoint());
        // locationToIndex returns -1 only for an empty list; the selection is then cleared.
        if (idx >= 0) {
            list.setSelectedIndex(idx);
        } else {
            list.clearSelection();
        }
    }
}
