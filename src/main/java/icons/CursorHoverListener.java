package icons;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Observes mouse movement within the status bar and displays the hand
 * cursor over the help icon or over an active detail text.
 */
class CursorHoverListener extends MouseAdapter {
    final StatusBar owner;

CursorHoverListener(StatusBar owner) {
    this.owner = owner;
}

@Override
public void mouseMoved(MouseEvent e) {
    // Starting from the default cursor resets it whenever the mouse leaves a hot region.
    int type = Cursor.DEFAULT_CURSOR;
    // headline region
    Rectangle bounds = owner.getHeadlineBounds();
    if (bounds != null && bounds.contains(e.getPoint())) {
        type = Cursor.HAND_CURSOR;
    }
    // active text region
    else if (owner.getMessageAction() != null) {
        bounds = owner.getDetailBounds();
        if (bounds != null && bounds.contains(e.getPoint())) {
            type = Cursor.HAND_CURSOR;
        }
    }

    owner.setCursor(Cursor.getPredefinedCursor(type));
}
}
