/*
 * Records which copy was made of each original node, as entries of the inherited HashMap. A
 * separate map collects the change entries for each node touched by the change set.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nodes touched by one ChangeSet: which copy was made of which original node, and which
 * entries changed each node.
 */
public class NodeChangeMap extends HashMap {
	private final Map changes = new HashMap();

	/**
	 * The copy made of original (a component node) in this change set, or null.
	 */
	public <T> T getCopy(T original) {
		// The cast is unchecked; it relies on each copy being stored under its original with the
		// same type.
		return (T) get(original);
	}

	/**
	 * The entries that changed node, or null when this change set did not change it.
	 */
	public List getChange(Object node) {
		return (List) changes.get(node);
	}

	void addChange(Object node, Object entry) {
		// A node's list is created on its first change. Entries keep the order they were added,
		// and duplicates are kept.
		List list = (List) changes.get(node);
		if (list == null) {
			list = new ArrayList();
			changes.put(node, list);
		}
		list.add(entry);
	}
}
