/*
 * Model element describing one grid column. Its type and width are kept as two int model
 * properties, and its name is the property or tag it shows. A new column starts as a property
 * column 100 pixels wide. getAddress joins type and name into the key of saved column orders,
 * which ColumnEdit matches against table column identifiers.
 */
package icons;

/**
 * A column of a grid diagram (model type "GridColumn"): what it shows, a property of the listed
 * elements (type 0) or one of their tagged values (type 1), named by the property or tag name, and
 * its width. Rows keep each column's value under the column's row key.
 */
public class ColumnMeta extends ModelElement {
	/** A column showing a property of the elements. */
	public static final int PROPERTY_COLUMN = 0;
	/** A column showing a tagged value of the elements. */
	public static final int TAGGED_VALUE_COLUMN = 1;

	public static final String TYPE_PROPERTY = "columnType";
	public static final String WIDTH_PROPERTY = "columnWidth";
	/** The width of a new column, in pixels. */
	public static final int DEFAULT_WIDTH = 100;

	public ColumnMeta(ModelRepository repository) {
		super("GridColumn", repository);
		// Both defaults are written as model properties at construction, so they exist before any
		// setter runs.
		setModelPropertyAsInt(TYPE_PROPERTY, PROPERTY_COLUMN);
		setModelPropertyAsInt(WIDTH_PROPERTY, DEFAULT_WIDTH);
	}

	/** A column of the given type showing the named property or tag. */
	public ColumnMeta(ModelRepository repository, int type, String name) {
		// Runs the base constructor first so the width default is stored; the type and name are
		// then overwritten.
		this(repository);
		setType(type);
		setName(name);
	}

	/** The type of the column: {@link #PROPERTY_COLUMN} or {@link #TAGGED_VALUE_COLUMN}. */
	public int getType() {
		return getModelPropertyAsInt(TYPE_PROPERTY);
	}

	public void setType(int type) {
		setModelPropertyAsInt(TYPE_PROPERTY, type);
	}

	/** Same as {@link #getType()}. */
	public int getKind() {
		return getType();
	}

	/** Same as {@link #getType()}. */
	public int getPropertyType() {
		return getType();
	}

	/** The name of the property (or tag) shown; same as the column's name. */
	public String getPropertyName() {
		return getName();
	}

	/** The key rows keep this column's value under: its property or tag name. */
	public String getRowKey() {
		return getName();
	}

	/**
	 * The column's place in a saved column order: its type and name, e.g. "0:name" or
	 * "1:Priority".
	 */
	public String getAddress() {
		// Joins the type and the name, so a property and a tag of the same name get different
		// addresses, e.g. "0:Status" and "1:Status".
		return getType() + ":" + getName();
	}

	/** The width of the column, in pixels. */
	public int getWidth() {
		// Read from the model property each time, so when the history restores the property, this
		// reads the restored width.
		return getModelPropertyAsInt(WIDTH_PROPERTY);
	}

	public void setWidth(int width) {
		setModelPropertyAsInt(WIDTH_PROPERTY, width);
	}
}
