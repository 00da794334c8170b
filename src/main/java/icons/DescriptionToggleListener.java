/*
 * Keeps the docked description area in step with the description button. After the button is
 * refreshed, a selected button sends the floating action to the controller if the area is
 * floating, and a deselected button sends the hide action.
 */
package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// synch the docked area with the state of the description button
class DescriptionToggleListener implements ItemListener {
    final StatusBar owner;

DescriptionToggleListener(StatusBar owner) {
    this.owner = owner;
}

public void itemStateChanged(ItemEvent e) {
    owner.updateDescriptionButton();
    if (owner.descriptionButton.isSelected()) {
        if (DockState.FLOATING == owner.controller.getDockingMode()) {
            owner.controller.notifyAction("ACTION_FLOATING", owner);
        }
    } else {
        owner.controller.notifyAction("ACTION_HIDE", owner);
    }
}
}
