package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Utility for synchronizing two ArrayLists by modeling inserts, removes, and moves.
 * <p>
 * During the synchronization process, {@linkplain #matches(Object, Object)} is called repeatedly
 * to compare an item from the "source" list to an item from the "target" list.
 * </p>
 * <ul>
 * <li>If two elements are equivalent in both lists, then neither {@linkplain #onInsert(Object, int)}
 * nor {@linkplain #onRemove(Object, int)} is called.</li>
 * <li>If an item from the "source" list does <em>not</em> have a match in the "target" list,
 * then {@linkplain #onRemove(Object, int)} is called and the item is removed from the "source" list.</li>
 * <li>If an item from the "target" list does <em>not</em> have a match in the "source" list,
 * then {@linkplain #onInsert(Object, int)} is called and the item is inserted into the "source" list.</li>
 * <li>Otherwise, if two items match but are <em>not</em> at the same index in both lists,
 * then {@linkplain #onMove(Object, int, int)} is called, to indicate both the origin and destination
 * indices. The matching element is also removed from the "source" list and then inserted back into
 * the "source" list at the target's index.
 * <ul><li>If the source and target elements are different but match, then {@linkplain #onReplace(Object, Object, int)}
 * is always called, to indicate the target element that corresponds to the one in the "source" list.</li></ul></li>
 * <li>Otherwise, nothing else needs to be done.</li>
 * </ul>
 * <p>
 * After synchronization, the "source" list will be sorted to match the order/arrangement
 * of the "target" list. Both lists will contain matching elements in the same order.
 * </p>
 */
public abstract class ListSynchronizer<T>
{
    /**
     * Mutates source in place and only reads target. Every callback fires before the matching
     * change to source, so callbacks see the old order. Each match is a linear scan, so the cost
     * grows with the product of the list sizes.
     */
    public void syncLists(final ArrayList source, final ArrayList target)
    {
        // First pass: remove any items from "source" that are not in "target", from the end to the beginning
        for (int i=source.size() - 1; i>=0; i--)
        {
            // Walking backwards keeps the indices of unvisited items valid after source.remove(i).
            // onRemove gets the index the item has at the moment of removal.
            final Object sItem = source.get(i);
            if (findMatch(sItem, target) == null)
            {
                onRemove(sItem, i);
                source.remove(i);
            }
        }

        // Second pass: insert/move elements into "source" so that it matches "target"
        for (int i=0; i<target.size(); i++)
        {
            final Object tItem = target.get(i);
            final Object sItem = findMatch(tItem, source);
            if (sItem == null)
            {
                onInsert(tItem, i);
                // After step i, source positions 0..i-1 mirror target, so i never exceeds
                // source.size(). Appending when i equals the size is the same as add(i).
                if (i >= 0 && i < source.size())
                {
                    source.add(i, tItem);
                }
                else
                {
                    source.add(tItem);
                }
            }
            else
            {
                // indexOf compares with equals, not matches. fromIndex is the item's position
                // before the move.
                final int j = source.indexOf(sItem);
                if (j != i)
                {
                    onMove(sItem, j, i);
                    source.remove(j);
                    if (i >= 0 && i < source.size())
                    {
                        source.add(i, sItem);
                    }
                    else
                    {
                        source.add(sItem);
                    }
                }
                // This is an identity check, so onReplace also fires after a move whenever the
                // matched instances differ.
                if (sItem != tItem)
                {
                    // The matching items are different instances
                    onReplace(sItem, tItem, i);
                }
            }
        }
    }
    
    /**
     * Returns the first matching item in list order, or null when there is none.
     */
    private Object findMatch(final Object item, final ArrayList items)
    {
        final Iterator it = items.iterator();
        while (it.hasNext())
        {
            final Object otherItem = it.next();
            if (matches(item, otherItem))
            {
                return otherItem;
            }
        }
        return null;
    }

    // Item of the source list that has no match in the target list
    /*
     * The callbacks below pass to typed hooks (T is the item type): a subclass overrides either the
     * callbacks, or the hooks sameItem, insertItem, removeItem and, when needed, moveItem,
     * replaceItem and refreshItem.
     */

    @SuppressWarnings("unchecked")
    protected void onRemove(final Object item, final int index)
    {
        removeItem((T) item, index);
    }

    @SuppressWarnings("unchecked")
    protected void onInsert(final Object item, final int index)
    {
        insertItem((T) item, index);
    }

    @SuppressWarnings("unchecked")
    protected boolean matches(final Object item1, final Object item2)
    {
        return sameItem((T) item1, (T) item2);
    }

    @SuppressWarnings("unchecked")
    protected void onMove(final Object sItem, final int fromIndex, final int toIndex)
    {
        moveItem((T) sItem, fromIndex, toIndex);
    }

    @SuppressWarnings("unchecked")
    protected void onReplace(final Object origItem, final Object newItem, final int atIndex)
    {
        replaceItem((T) origItem, (T) newItem, atIndex);
    }

    /** Whether the two items stand for the same thing; by default only the same object does. */
    protected boolean sameItem(T item1, T item2)
    {
        return item1 == item2;
    }

    /** Hook: the target's item is inserted into the source at the index. */
    protected void insertItem(T item, int atIndex)
    {
    }

    /** Hook: the source's item at the index is removed. */
    protected void removeItem(T item, int atIndex)
    {
    }

    /** By default a move is a removal at the old index and an insertion at the new one. */
    protected void moveItem(T item, int fromIndex, int toIndex)
    {
        removeItem(item, fromIndex);
        insertItem(item, toIndex);
    }

    /** The source's item matches another target object; by default it is refreshed from it. */
    protected void replaceItem(T oldItem, T newItem, int atIndex)
    {
        refreshItem(oldItem, newItem, atIndex);
    }

    /** Hook: the source's item is brought up to date with the matching target object. */
    protected void refreshItem(T oldItem, T newItem, int atIndex)
    {
    }
}
