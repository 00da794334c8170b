/*
 * Wraps the class attribute that maps to a table column; the attribute is fixed at construction.
 */
package icons;

/**
 * An attribute of a class that maps to a column of the class's table.
 */
public class ColumnRef {
	private final AttributeElement attribute;

	public ColumnRef(AttributeElement attribute) {
		this.attribute = attribute;
	}

	public AttributeElement getAttribute() {
		return attribute;
	}
}
