/*
 * Action listener that inverts the checked state of every item in the given list, then repaints
 * it. A null item array skips the flipping but still repaints.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Flips the check state of every entry of a checkable list. */
class InverseSelectAction implements ActionListener {
    final CheckableList checkList;

    InverseSelectAction(CheckableList checkList) {
        this.checkList = checkList;
    }

    public void actionPerformed(ActionEvent event) {
        Object[] items = checkList.getAllItems();
        if (items != null) {
            for (Object item : items) {
                // Each item's new state is read from its own current state, so a checked item
                // becomes unchecked and an unchecked one becomes checked.
                checkList.setItemChecked(item, !checkList.isItemChecked(item));
            }
        }
        checkList.repaint();
    }
}
