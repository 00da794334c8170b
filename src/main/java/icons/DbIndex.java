/*
 * Index element over the model property store: uniqueness, function and tablespace are plain
 * properties, and the columns are a model element list under "columns" that is made only on
 * request.
 */
package icons;

/**
 * An index of a database table: its columns, uniqueness, function and tablespace.
 */
public class DbIndex extends ModelElement {
	public static final String MODEL_TYPE = "DBIndex";

	public DbIndex() {
		setModelType(MODEL_TYPE);
	}

	public DbIndex(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The columns, or null when there are none. */
	public ModelElementCollection getColumns() {
		// Never creates the list, so reading an index with no columns leaves the model unchanged.
		return getColumns(false);
	}

	/** The columns; with create, an empty list is made when there is none. */
	public ModelElementCollection getColumns(boolean create) {
		ModelElementList list = getModelPropertyAsMetaModelElementCollection("columns");
		// The new empty list is stored before it is returned, so later calls without create see
		// the same list.
		if (list == null && create) {
			list = new ModelElementList();
			setModelPropertyAsMetaModelElementCollection("columns", list);
		}
		return list;
	}

	public boolean isUnique() {
		return getModelPropertyAsBoolean("unique");
	}

	public void setUnique(boolean value) {
		setModelPropertyAsBoolean("unique", value);
	}

	public String getFunction() {
		return getModelPropertyAsString("function");
	}

	public void setFunction(String value) {
		setModelPropertyAsString("function", value);
	}

	public String getTablespace() {
		return getModelPropertyAsString("tablespace");
	}

	public void setTablespace(String value) {
		setModelPropertyAsString("tablespace", value);
	}
}
