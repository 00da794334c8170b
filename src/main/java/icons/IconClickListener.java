package icons;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IconClickListener extends MouseAdapter {
    final StatusBar owner;

IconClickListener(StatusBar owner) {
    this.owner = owner;
}

/**
 * Display the help documentation when the user clicks inside
 * the headline icon.
 */
@Override
public void mouseClicked(MouseEvent e) {
    // check for click on icon
    Rectangle bounds = owner.getHeadlineBounds();
    // The headline icon takes precedence. Detail text responds only while a message action is set.
    if (bounds != null && bounds.contains(e.getPoint())) {
        ApplicationController.getInstance().showHelp();
    }
    // check for click on detail text
    else {
        ClickAction action = owner.getMessageAction();
        if (action != null) {
            bounds = owner.getDetailBounds();
            if (bounds != null && bounds.contains(e.getPoint())) {
                // The status is cleared before the action runs, so a status the action sets is not
                // wiped afterwards.
                owner.clearStatus();
                action.perform();
            }
        }
    }
}
}
