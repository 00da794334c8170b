/*
 * Button handler: each click checks the controller's edit state again and calls moveDown only when
 * it is editable.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves the selected row of the nested view down. Edit state is checked on each click; button
 * visibility was fixed at construction.
 */
class ViewMoveDownListener implements ActionListener {
    final ViewOptionsPanel owner;

    ViewMoveDownListener(ViewOptionsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Checked on every click, because the edit state can change after the button is shown.
        if (!this.owner.controller.getEditState().isEditable()) {
            return;
        }
        this.owner.controller.moveDown();
    }
}
