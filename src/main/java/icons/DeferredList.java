/*
 * A list that fills itself from createItems on first use: every accessor loads pending items under
 * the object's lock before delegating to the backing list. After loading, onItemLoaded runs for
 * each item. refresh and loadItems act only once the list has been loaded and do nothing before.
 */
package icons;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class DeferredList {

	private List items;
	private boolean needsLoad;
	
	public DeferredList() {
		setItems(new Vector());
		setNeedsLoad(true);
	}
	
	void setItems(List items) {
		this.items = items;
	}
	
	List getItems() {
		return items;
	}
	
	private void setNeedsLoad(boolean needsLoad) {
		this.needsLoad = needsLoad;
	}
	
	public boolean isNeedsLoad() {
		return needsLoad;
	}
	
	public boolean add2(Object item) {
		synchronized (this) {
			loadPending();
			return getItems().add(item);
		}
	}
	
	public boolean remove2(Object item) {
		synchronized (this) {
			loadPending();
			return getItems().remove(item);
		}
	}
	
	/**
	 * @param item
	 * @param pos Desired position in list. Clipped to list size.
	 * @return true if moved, false otherwise
	 */
	public boolean moveItem(Object item, int pos) {
		synchronized (this) {
			loadPending();
			List items = getItems();
			int pos0 = items.indexOf(item);
			if (pos0 >= 0) {
				items.remove(pos0);
				// Clipped against the size after removal. Example: in [a, b, c], moving a to 10
				// clips to 2 and gives [b, c, a].
				pos0 = Math.max(0, Math.min(size2(), pos));
				items.add(pos0, item);
				return true;
			} else {
				return false;
			}
		}
	}
	
	public Object get2(int i) {
		synchronized (this) {
			loadPending();
			return getItems().get(i);
		}
	}
	
	public int indexOf2(Object item) {
		synchronized (this) {
			loadPending();
			return getItems().indexOf(item);
		}
	}
	
	public Iterator iterator2() {
		synchronized (this) {
			loadPending();
			return getItems().iterator();
		}
	}
	
	public int size2() {
		synchronized (this) {
			loadPending();
			return getItems().size();
		}
	}
	
	/**
	 * Loaded items are appended to whatever the backing list already holds; a null result still
	 * marks the list as loaded.
	 */
	public void loadPending() {
		synchronized (this) {
			if (isNeedsLoad()) {
				List items = createItems();
				if (items != null) {
					getItems().addAll(items);
				}
				// Cleared before the onItemLoaded calls, so a list method called from that hook
				// sees the list as loaded and does not start the load again.
				setNeedsLoad(false);
				Iterator it = getItems().iterator();
				while (it.hasNext()) {
					Object o = it.next();
					onItemLoaded(o);
				}
			}
		}
	}

	public void refresh(ChangeSet bps) {
		synchronized (this) {
			if (!isNeedsLoad()) {
				doRefresh(getItems(), bps);
			}
		}
	}
	
	public void loadItems() {
		synchronized (this) {
			if (!isNeedsLoad()) {
				fetchItems();
			}
		}
	}
	
	protected abstract void fetchItems();

	protected abstract List createItems();
	
	protected void onItemLoaded(Object o) {
		// Do nothing by default.
	}
	
	protected abstract void doRefresh(List items, ChangeSet bps);
}
