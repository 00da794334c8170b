/*
 * Unchecks the rows currently selected in a JList. It passes the selected values to the checkable
 * list, which owns the check state.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;

/** Unchecks the selected rows of a checkable list. */
class DeselectAction implements ActionListener {
    final JList list;
    final CheckableList checkList;

    DeselectAction(CheckableList checkList, JList list) {
        this.checkList = checkList;
        this.list = list;
    }

    public void actionPerformed(ActionEvent event) {
        // With nothing selected, getSelectedValues returns an empty array.
        checkList.setItemsChecked(list.getSelectedValues(), false);
    }
}
