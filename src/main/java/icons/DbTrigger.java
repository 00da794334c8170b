/*
 * Trigger element: the create statement and schema are plain string properties of the model store,
 * and its model type "DBTrigger" is what DbTriggerContainer filters its children by.
 */
package icons;

/**
 * A trigger of a database table: its create statement and schema.
 */
public class DbTrigger extends ModelElement {
	public static final String MODEL_TYPE = "DBTrigger";

	public DbTrigger() {
		setModelType(MODEL_TYPE);
	}

	public DbTrigger(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getCreateStatement() {
		return getModelPropertyAsString("createStatement");
	}

	public void setCreateStatement(String value) {
		setModelPropertyAsString("createStatement", value);
	}

	public String getSchema() {
		return getModelPropertyAsString("schema");
	}

	public void setSchema(String value) {
		setModelPropertyAsString("schema", value);
	}
}
