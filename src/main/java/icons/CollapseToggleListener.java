/*
 * Menu action tied to one check box item that hides or shows confirmed stories on the controller's
 * canvas, depending on the item's state.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

class CollapseToggleListener implements ActionListener {

    final JCheckBoxMenuItem checkItem;
    final StoryPopupListener parent;

    CollapseToggleListener(final StoryPopupListener that, final JCheckBoxMenuItem checkItem) {
        this.parent = that;
        this.checkItem = checkItem;
    }

    public void actionPerformed(final ActionEvent e) {
        // Swing toggles the check box before firing the action, so a selected item here means the
        // user has just asked to collapse.
        if (checkItem.isSelected()) {
            parent.owner.canvas.hideConfirmed();
        } else {
            parent.owner.canvas.showConfirmed();
        }
    }
}
