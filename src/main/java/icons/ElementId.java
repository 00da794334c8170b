/*
 * Wraps a diagram element id string as a value key: two ids are equal when their strings are equal
 * (both null included), and the hash follows the string.
 */
package icons;

/**
 * The id of a diagram element, as the editor bridge looks elements up by (see DiagramIndex).
 */
public final class ElementId {

	private final String id;

	public ElementId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		// Only another ElementId can be equal, never a plain String with the same text.
		return o instanceof ElementId && java.util.Objects.equals(id, ((ElementId) o).id);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(id);
	}

	@Override
	public String toString() {
		return id;
	}
}
