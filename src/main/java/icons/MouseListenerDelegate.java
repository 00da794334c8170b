/*
 * Takes over mouse handling for a component. The constructor snapshots the component's current
 * mouse listeners, removes them and installs itself, then forwards each mouse event to that
 * snapshot in array order. An event that is already consumed when it arrives is not forwarded.
 * Listeners added to the component later are called directly by the component.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class MouseListenerDelegate implements MouseListener {
    private final MouseListener[] listeners;
    final StatusBar owner;

public MouseListenerDelegate(StatusBar owner, Component source) {
    this.owner = owner;
    listeners = source.getMouseListeners();

    if (listeners != null) {
        for (MouseListener ml : listeners) {
            source.removeMouseListener(ml);
        }
    }

    source.addMouseListener(this);
}

public void mouseEntered(MouseEvent e) {
    // The consumed check runs once before the loop, so a listener in the snapshot that consumes
    // the event does not stop the later ones.
    if (listeners == null || e.isConsumed()) {
        return;
    }
    for (MouseListener ml : listeners) {
        ml.mouseEntered(e);
    }
}

public void mouseExited(MouseEvent e) {
    if (listeners == null || e.isConsumed()) {
        return;
    }
    for (MouseListener ml : listeners) {
        ml.mouseExited(e);
    }
}

public void mousePressed(MouseEvent e) {
    if (listeners == null || e.isConsumed()) {
        return;
    }
    for (MouseListener ml : listeners) {
        ml.mousePressed(e);
    }
}

public void mouseReleased(MouseEvent e) {
    if (listeners == null || e.isConsumed()) {
        return;
    }
    for (MouseListener ml : listeners) {
        ml.mouseReleased(e);
    }
}

public void mouseClicked(MouseEvent e) {
    if (listeners == null || e.isConsumed()) {
        return;
    }
    for (MouseListener ml : listeners) {
        ml.mouseClicked(e);
    }
}
}
