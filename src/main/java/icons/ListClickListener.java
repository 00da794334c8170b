/*
 * Any mouse click in the picker list chooses the selected entry; because hovering already selects
 * the row under the pointer, that is the clicked row.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListClickListener extends MouseAdapter {
    final ElementPickerPanel owner;
    final ElementList3 list;
    
    ListClickListener(ElementList3 list1, ElementPickerPanel owner1) {
        super();
        this.list = list1;
        this.owner = owner1;
    }
    
    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        list.chooseSelected();
    }
}
