/*
 * Popup menu action that marks each entry selected in the list as checked through the
 * CheckableList, which then repaints.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;

class SelectAllAction2 implements ActionListener {
    final JList list;
    final CheckableList checkList;

    SelectAllAction2(CheckableList checkList, JList list) {
        this.checkList = checkList;
        this.list = list;
    }

    public void actionPerformed(ActionEvent event) {
        checkList.setItemsChecked(list.getSelectedValues(), true);
    }
}
