package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener that synchronizes the description button with the docked area.
 * This method listens to action notifications from the docking controller.
 */
class DockStateChangeListener implements PropertyChangeListener {
    final StatusBar owner;

DockStateChangeListener(StatusBar owner) {
    this.owner = owner;
}

public void propertyChange(PropertyChangeEvent e) {
    // Only the action name is read. Embedded and floating both select the button, hide deselects
    // it, and other names change nothing.
    String act = e.getPropertyName();
    if ("ACTION_HIDE".equals(act)) {
        owner.descriptionButton.setSelected(false);
        owner.updateDescriptionButton();
    } else if ("ACTION_EMBEDDED".equals(act)) {
        owner.descriptionButton.setSelected(true);
        owner.updateDescriptionButton();
    } else if ("ACTION_FLOATING".equals(act)) {
        owner.descriptionButton.setSelected(true);
        owner.updateDescriptionButton();
    }
}
}
