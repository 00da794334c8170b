/*
 * Wraps a Vector whose last element is the top; peek and pop work at the end, while add with last
 * true and unsorted insert place at index 0. The comparator is only read by insert, and getItems
 * hands out the storage, so changes made through it are the list's changes.
 */
package icons;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

/**
 * Ordered list of undo items, oldest first; the top is the newest item.
 */
public class UndoList {
	private final Vector items = new Vector();
	private Comparator comparator;

	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	public Comparator getComparator() {
		return comparator;
	}

	/**
	 * The storage itself, not a copy.
	 */
	public Vector getItems() {
		return items;
	}

	public void add(UndoItem item) {
		// Same as add(item, false): pushes on top.
		items.add(item);
	}

	/**
	 * With last true the item goes to the bottom, so it is undone after every other item here;
	 * otherwise it is pushed on top.
	 */
	public void add(UndoItem item, boolean last) {
		if (last) {
			items.add(0, item);
		} else {
			items.add(item);
		}
	}

	/**
	 * With merge true and a composite on top, the item goes into that composite, so both are
	 * undone as one step. Otherwise the item is pushed on top.
	 */
	public void addToLast(UndoItem item, boolean merge) {
		UndoItem top = peek();
		if (merge && top instanceof CompositeItem) {
			((CompositeItem) top).addItem(item, true);
		} else {
			items.add(item);
		}
	}

	/**
	 * With sorted true and a comparator set, the item goes before the first item that the
	 * comparator orders after it; otherwise it goes to the bottom (oldest place).
	 */
	public void insert(UndoItem item, boolean sorted) {
		if (sorted && comparator != null) {
			int index = 0;
			// Stops at the first item ordered after the new one, so equal items keep arrival
			// order: [1,3,5] plus 3 gives [1,3,3,5].
			while (index < items.size() && comparator.compare(items.get(index), item) <= 0) {
				index++;
			}
			items.add(index, item);
		} else {
			items.add(0, item);
		}
	}

	public void remove(UndoItem item) {
		// Removes the first element equal to the item; an absent item changes nothing.
		items.remove(item);
	}

	public UndoItem removeAt(int index) {
		// Index 0 is the oldest item; a bad index throws ArrayIndexOutOfBoundsException from
		// Vector.
		return (UndoItem) items.remove(index);
	}

	public UndoItem get(int index) {
		return (UndoItem) items.get(index);
	}

	/**
	 * Returns the newest item, or null when empty.
	 */
	public UndoItem peek() {
		return items.isEmpty() ? null : (UndoItem) items.lastElement();
	}

	/**
	 * Removes and returns the newest item; throws when empty.
	 */
	public UndoItem pop() {
		return (UndoItem) items.remove(items.size() - 1);
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public void clear() {
		items.clear();
	}

	public Iterator iterator() {
		return items.iterator();
	}

	public UndoItem[] toArray() {
		UndoItem[] result = new UndoItem[items.size()];
		// The array is sized exactly, so Vector fills it without allocating another.
		items.toArray(result);
		return result;
	}
}
