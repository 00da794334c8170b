/*
 * Takes over the mouse listeners the list has at construction, removing them and routing their
 * events through DeferredMouseListener. Also holds the shared pending press that
 * DragCancelListener clears.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class PressDeferrer {
    private CardList list;
    MouseListener[] listeners;
    MouseEvent pendingPress;

    public PressDeferrer(CardList list) {
        setList(list);
        this.listeners = list.getMouseListeners();
        for (MouseListener listener : this.listeners) {
            list.removeMouseListener(listener);
        }
        list.addMouseListener(new DeferredMouseListener(this));
        list.addMouseMotionListener(new DragCancelListener(this));
    }

    public void setList(CardList list) {
        this.list = list;
    }

    public CardList getList() {
        return list;
    }
}
