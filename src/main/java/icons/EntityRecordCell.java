/*
 * Stores one cell as two model properties: a meta-model-element reference to its column and a
 * string value.
 */
package icons;

/**
 * The value of a table record for one column (model type "EntityRecordCell").
 */
public class EntityRecordCell extends ModelElement {

	public static final String MODEL_TYPE = "EntityRecordCell";
	public static final String COLUMN = "column";
	public static final String VALUE = "value";

	public EntityRecordCell(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The column the value is for, or null when the column is gone. */
	public DbColumn getColumn() {
		ModelElement2 column = getModelPropertyAsMetaModelElement(COLUMN);
		// A stored element that is not a DbColumn is also reported as null.
		return column instanceof DbColumn ? (DbColumn) column : null;
	}

	public void setColumn(DbColumn column) {
		setModelPropertyAsMetaModelElement(COLUMN, column);
	}

	public String getValue() {
		return getModelPropertyAsString(VALUE);
	}

	public void setValue(String value) {
		// EntityRecordsTable shows a null value as an empty cell.
		setModelPropertyAsString(VALUE, value);
	}
}
