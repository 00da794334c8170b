/*
 * Immutable once built: the source goes to EventObject and the item to a final field. A listener
 * can compare getSource() with getElement() to tell an item's own change from a parent's add or
 * remove.
 */
package icons;

import java.util.EventObject;

/**
 * Tells an {@link ElementListener} which canvas item an event is about. The source is where the
 * event happened: the item itself, or the parent an item was added to or removed from.
 */
public class ElementChangeEvent extends EventObject {

    private final ColumnType element;

    public ElementChangeEvent(Object source, ColumnType element) {
        super(source);
        this.element = element;
    }

    /** The item the event is about. */
    public ColumnType getElement() {
        return element;
    }
}
