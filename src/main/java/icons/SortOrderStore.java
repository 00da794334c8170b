/*
 * Keeps one key array per parent id in a map, plus a mode flag. In the stored mode, apply leaves
 * the list unchanged so the saved order can be used; the other modes sort by name. Arrays are
 * cloned both when stored and when read, so the map's contents can't be changed from outside.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order a diagram list wrote its items in (diagram ids and special keys), kept per parent
 * ("rootId" for the project), so the next run lists them in the same order; or, in a sorting
 * mode, the order the store gives the items itself.
 */
public class SortOrderStore {

	/** The stored order is reused. */
	public static final int MODE_STORED = 0;
	/** Items are sorted by name, A to Z. */
	public static final int MODE_NAME = 1;
	/** Items are sorted by name, Z to A. */
	public static final int MODE_NAME_DESCENDING = 2;

	/**
	 * Keyed by parent id; a missing entry means no order was stored for that parent.
	 */
	private final Map<String, String[]> orders = new HashMap<String, String[]>();
	private int mode = MODE_STORED;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** The keys stored for the parent, or null. */
	public String[] getOrder(String parentId) {
		String[] keys = orders.get(parentId);
		return keys == null ? null : keys.clone();
	}

	/** Stores the keys for the parent; null keys remove the entry. */
	public void store(String parentId, String[] keys) {
		if (keys == null) {
			orders.remove(parentId);
		} else {
			orders.put(parentId, keys.clone());
		}
	}

	/** Sorts the items (diagrams and special keys) by name as the mode says. */
	public void apply(List items) {
		// Compares item names case-insensitively; a diagram gives its nickname and any other item
		// gives String.valueOf.
		Comparator<Object> byName = new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				return String.CASE_INSENSITIVE_ORDER.compare(nameOf(o1), nameOf(o2));
			}
		};
		// MODE_STORED, or any unknown mode value, leaves the list as it is. Collections.sort is
		// stable, so items with equal names keep their relative order.
		if (mode == MODE_NAME) {
			Collections.sort(items, byName);
		} else if (mode == MODE_NAME_DESCENDING) {
			Collections.sort(items, Collections.reverseOrder(byName));
		}
	}

	private static String nameOf(Object item) {
		// A null item becomes the text "null"; a null nickname becomes "" and sorts before every
		// named item in ascending mode.
		String name = item instanceof IDiagramUIModel ? ((IDiagramUIModel) item).getNickname() : String.valueOf(item);
		return name == null ? "" : name;
	}
}
