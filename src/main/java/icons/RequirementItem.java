/*
 * Read-only view of one tagged value. The element, name and value type are all read from it on
 * each call.
 */
package icons;

/**
 * One item a requirement shows: one of its tagged values, with the tag's name as the item's type
 * name and the tag's value type as its type kind.
 */
public class RequirementItem {

	private final TaggedValue taggedValue;

	public RequirementItem(TaggedValue taggedValue) {
		this.taggedValue = taggedValue;
	}

	/** The tagged value that holds the item. */
	public DiagramElement getElement() {
		return taggedValue;
	}

	public String getTypeName() {
		return taggedValue.getName();
	}

	/** The value type of the tag (e.g. 3 for a text). */
	public int getTypeKind() {
		return taggedValue.getValueType();
	}
}
