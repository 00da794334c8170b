/*
 * Keeps distinct Column values in a lazily created list that exists only while it holds at least
 * one item. An absent list counts as empty, and null values are ignored.
 */
package icons;

import java.util.ArrayList;

public class ItemList {

	private ArrayList items;

	protected void setItems(ArrayList items) {
		this.items = items;
	}

	protected ArrayList getItems(boolean create) {
		if ((items == null) && create) {
			setItems(new ArrayList());
		}
		return items;
	}

	protected void addItem(Column value) {
	    if (value != null) {
    		ArrayList list = getItems(true);
    		if (!list.contains(value)) {
    			list.add(value);
    		}
		}
	}

	/**
	 * Returns null when nothing was ever added, whatever the index. Otherwise an index outside
	 * 0..size-1 throws from ArrayList.get.
	 */
	public Column getItem(int index) {
		ArrayList list = getItems(false);
		return (list == null) ? null : (Column) list.get(index);
	}

	protected boolean removeItem(Column item) {
	    if (item != null) {
    		ArrayList list = getItems(false);
    		if ((list != null) && list.remove(item)) {
    			// Dropping the emptied list returns to the unallocated state, so getItem then
    			// yields null again.
    			if (list.isEmpty()) {
    				setItems((ArrayList)null);
    			}
    			return true;
    		}
		}
		return false;
	}

	public boolean containsItem(Column item) {
	    if (item != null) {
    		ArrayList list = getItems(false);
    		return (list == null) ? false : (list.contains(item));
		}
		return false;
	}

	public int getItemCount() {
		ArrayList list = getItems(false);
		return (list == null) ? 0 : list.size();
	}
}
