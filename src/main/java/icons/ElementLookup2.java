/*
 * Searches by exact name around a starting element: it first walks up the owner chain, and only
 * when that fails walks down through the children. findNode narrows the result to the first node
 * of an InputEvent2. The start element itself is never matched.
 */
package icons;

/**
 * Finds the element of a name around an input event, for handlers that attach to a named owner
 * or target: among the event's owners (nearest first) or among its descendants (depth first).
 */
public final class ElementLookup2 {
	private ElementLookup2() {
	}

	/** The nearest owner of the name, else the first descendant of the name; null when none. */
	public static ModelElement4 find(String name, ModelElement4 start) {
		ModelElement4 found = findAncestor(name, start);
		return found != null ? found : findDescendant(name, start);
	}

	/** The nearest owner of the element (not the element itself) with the name, or null. */
	public static ModelElement4 findAncestor(String name, ModelElement4 start) {
		for (ModelElement4 e = start == null ? null : start.getOwner(); e != null; e = e.getOwner()) {
			// name.equals is called once an owner exists, so a null name throws
			// NullPointerException here.
			if (name.equals(e.getName())) {
				return e;
			}
		}
		return null;
	}

	/** The first descendant of the element (depth first, not the element itself) with the name, or null. */
	public static ModelElement4 findDescendant(String name, ModelElement4 start) {
		// A null start or null children end the search along this branch.
		ModelElement4[] children = start == null ? null : start.getChildren();
		if (children == null) {
			return null;
		}
		for (ModelElement4 child : children) {
			if (name.equals(child.getName())) {
				return child;
			}
			// Each child's subtree is searched fully before the next sibling, so a deep match
			// under the first child wins over a direct match under the second child.
			ModelElement4 found = findDescendant(name, child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The first node carried by the input event of the name found around the event, or null. */
	public static ModelNode3 findNode(String name, ModelElement4 start) {
		ModelElement4 found = find(name, start);
		// A match that is not an InputEvent2 gives null, and so does an event with an empty node
		// array.
		if (found instanceof InputEvent2) {
			ModelNode3[] nodes = ((InputEvent2) found).getNodes();
			return nodes.length > 0 ? nodes[0] : null;
		}
		return null;
	}
}
