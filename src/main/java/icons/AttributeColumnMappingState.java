/*
 * Mapping connector that keeps its attribute, column and name in fields, and calls markModified
 * only when a setter really changes the value.
 */
package icons;

import java.util.Objects;

/**
 * The connector that maps a class attribute to a table column (type "AttributeColumnMapping"):
 * it keeps the two model elements it maps and a name of its own.
 */
public class AttributeColumnMappingState extends AssociationConnection {
	private ModelElement2 attribute;
	private ModelElement2 column;
	private String name;

	public AttributeColumnMappingState() {
		super("AttributeColumnMapping");
	}

	public ModelElement2 getAttribute() {
		return attribute;
	}

	public void setAttribute(ModelElement2 attribute) {
		// Compared by identity, so setting the same element again does not mark the connector
		// modified.
		if (this.attribute != attribute) {
			this.attribute = attribute;
			markModified();
		}
	}

	public ModelElement2 getColumn() {
		return column;
	}

	public void setColumn(ModelElement2 column) {
		if (this.column != column) {
			this.column = column;
			markModified();
		}
	}

	/** The connector's own name, or else the name of its model element. */
	public String getName() {
		return name != null ? name : super.getName();
	}

	public void setName(String name) {
		// Names are compared with equals, null-safe; setting null makes getName fall back to the
		// base name again.
		if (!Objects.equals(this.name, name)) {
			this.name = name;
			markModified();
		}
	}
}
