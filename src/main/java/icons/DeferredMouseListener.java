/*
 * Sits in front of the list's original mouse listeners and forwards every event to them, except
 * that a plain press on a selected cell is held in the owner's pendingPress. On release that press
 * is replayed first, unless a drag cleared it. So the wrapped listeners see press then release for
 * a click, but only a release after a drag.
 */
package icons;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class DeferredMouseListener implements MouseListener {
    final PressDeferrer owner;

    DeferredMouseListener(PressDeferrer owner) {
        super();
        this.owner = owner;
    }

    public void mouseReleased(MouseEvent event) {
        MouseEvent deferred = this.owner.pendingPress;
        // Null when the press was forwarded at once or when DragCancelListener cleared it on drag.
        if (deferred != null) {
            this.owner.pendingPress = null;
            for (MouseListener listener : this.owner.listeners) {
                listener.mousePressed(deferred);
            }
        }
        for (MouseListener listener : this.owner.listeners) {
            listener.mouseReleased(event);
        }
    }

    public void mousePressed(MouseEvent event) {
        Point point = event.getPoint();
        CardList list = this.owner.getList();
        // locationToIndex returns the nearest cell even when the point is outside every cell, so
        // the bounds check below forwards presses in empty space.
        int index = list.locationToIndex(point);
        // A plain press on an already selected cell is held back so a drag keeps the current selection
        if (index < 0 || !(list.isSelectedIndex(index)) || isMenuShortcut(event) || !(list.getCellBounds(index, index).contains(point)) || event.isShiftDown()) {
            for (MouseListener listener : this.owner.listeners) {
                listener.mousePressed(event);
            }
        } else {
            this.owner.pendingPress = event;
        }
    }

    private boolean isMenuShortcut(InputEvent event) {
        return (event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0;
    }

    public void mouseExited(MouseEvent event) {
        for (MouseListener listener : this.owner.listeners) {
            listener.mouseExited(event);
        }
    }

    public void mouseEntered(MouseEvent event) {
        for (MouseListener listener : this.owner.listeners) {
            listener.mouseEntered(event);
        }
    }

    public void mouseClicked(MouseEvent event) {
        for (MouseListener listener : this.owner.listeners) {
            listener.mouseClicked(event);
        }
    }
}
