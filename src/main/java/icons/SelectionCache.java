/*
 * Keeps a map from source key to an id array, a set of fixed ids, and a mode value. Arrays are
 * cloned both on the way in and on the way out, so callers cannot change a stored order by
 * accident. retain filters a caller's list in place against the fixed ids. The mode is only stored
 * here; no method of this class acts on it.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The elements an element loop listed on its last pass, as ids kept per source (an element,
 * property or diagram id, "rootId" for the project), so the next pass can list them in the same
 * order. In {@link #MODE_FIXED} the loop lists only the fixed elements the user picked.
 */
public class SelectionCache {

	/** The stored order is reused. */
	public static final int MODE_ORDER = 0;
	/** Only the fixed elements are listed. */
	public static final int MODE_FIXED = 1;

	private final Map<String, String[]> selected = new HashMap<String, String[]>();
	private final Set<String> fixedIds = new HashSet<String>();
	private int mode = MODE_ORDER;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** The ids stored for the source, or null. */
	public String[] getSelected(String key) {
		String[] ids = selected.get(key);
		// The clone lets a caller reorder or overwrite the returned array without touching the
		// stored copy.
		return ids == null ? null : ids.clone();
	}

	/** Stores the ids for the source; null ids remove the entry. */
	public void setSelected(String key, String[] ids) {
		if (ids == null) {
			selected.remove(key);
		} else {
			selected.put(key, ids.clone());
		}
	}

	/** Sets the ids of the elements listed in {@link #MODE_FIXED}. */
	public void setFixed(String[] ids) {
		// Each call replaces the earlier fixed ids, and null leaves none. Duplicate ids collapse
		// into one, and getFixed returns them in hash-set order, not in the order they were given.
		fixedIds.clear();
		if (ids != null) {
			for (String id : ids) {
				fixedIds.add(id);
			}
		}
	}

	public String[] getFixed() {
		return fixedIds.toArray(new String[fixedIds.size()]);
	}

	/** Removes from the list (of model elements) every element that is not a fixed one. */
	public void retain(List list) {
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object element = it.next();
			// Entries that are not IModelElement are removed as well. The list must support
			// Iterator.remove; a fixed-size list such as one from Arrays.asList throws
			// UnsupportedOperationException here.
			if (!(element instanceof IModelElement) || !fixedIds.contains(((IModelElement) element).getId())) {
				it.remove();
			}
		}
	}
}
