/*
 * Listener that marks every item of the list as checked, whatever was checked before.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Checks every entry of a checkable list. */
class SelectAllItemsAction implements ActionListener {
    final CheckableList checkList;

    SelectAllItemsAction(CheckableList checkList) {
        this.checkList = checkList;
    }

    public void actionPerformed(ActionEvent event) {
        // All items are passed in one call rather than checked one at a time.
        checkList.setItemsChecked(checkList.getAllItems(), true);
    }
}
