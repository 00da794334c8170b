/*
 * Model element whose type is always DBSchemaLookup. The no-argument constructor sets the type
 * after construction, while the other hands it, with the repository, to the superclass
 * constructor.
 */
package icons;

/**
 * A database schema that tables, views, sequences, procedures and triggers name (model type
 * "DBSchemaLookup", kept in the model's lookup container).
 */
public class DBSchemaLookup extends ModelElement {

	public static final String MODEL_TYPE = "DBSchemaLookup";

	public DBSchemaLookup() {
		setModelType(MODEL_TYPE);
	}

	public DBSchemaLookup(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
