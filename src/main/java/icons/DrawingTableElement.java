/*
 * Holds the column names and dependency ids of a table element. Both arrays are null until set and
 * are kept as passed, without copying.
 */
package icons;

/**
 * A table read from a drawing: its name, the column names taken from its field text, and the ids
 * of the sheets it depends on.
 */
public class DrawingTableElement extends ModelElement {
	private String[] columns;
	private String[] dependencies;

	public DrawingTableElement(ElementType type) {
		super(type);
	}

	public String[] getColumns() {
		return columns;
	}

	public void setColumns(String[] columns) {
		this.columns = columns;
	}

	public String[] getDependencies() {
		return dependencies;
	}

	public void setDependencies(String[] dependencies) {
		this.dependencies = dependencies;
	}
}
