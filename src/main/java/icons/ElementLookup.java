package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The elements known while a loaded diagram is resolved, by id: shapes look up the nodes and
 * elements they refer to. Elements are registered as they are read.
 */
public class ElementLookup {
	private final Map<String, Object> known = new LinkedHashMap<String, Object>();

	/** Registers the element under its id (a view under {@link ComponentState#getId()}). */
	public void register(String id, Object element) {
		if (id != null && element != null) {
			known.put(id, element);
		}
	}

	public void register(ComponentState view) {
		register(view.getId(), view);
	}

	/** The element with the id, or null when none is known. */
	public Object find(String id) {
		return id == null ? null : known.get(id);
	}

	/** The component node with the id, or null when none (or another kind of element) has it. */
	public ComponentNode findNode(String id) {
		Object found = find(id);
		return found instanceof ComponentNode ? (ComponentNode) found : null;
	}

	public boolean contains(String id) {
		return id != null && known.containsKey(id);
	}

	public int size() {
		return known.size();
	}
}
