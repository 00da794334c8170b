/*
 * Button listener that calls moveDown on the owning panel's controller. A click does nothing
 * unless the controller's edit state is editable at that moment.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener implements ActionListener {
    final ViewOptionsPanel owner;

    MoveDownListener(ViewOptionsPanel panel) {
        this.owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (!this.owner.controller.getEditState().isEditable()) {
            return;
        }
        this.owner.controller.moveDown();
    }
}
