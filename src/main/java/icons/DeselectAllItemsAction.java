/*
 * Unchecks every item. It hands the list's full item set back to its own setItemsChecked with
 * false.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Unchecks every entry of a checkable list. */
class DeselectAllItemsAction implements ActionListener {
    final CheckableList checkList;

    DeselectAllItemsAction(CheckableList checkList) {
        this.checkList = checkList;
    }

    public void actionPerformed(ActionEvent event) {
        checkList.setItemsChecked(checkList.getAllItems(), false);
    }
}
