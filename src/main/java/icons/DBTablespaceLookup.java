/*
 * Model element whose type is always DBTablespaceLookup. The no-argument constructor sets the type
 * after construction, while the other passes it, with the repository, to the superclass
 * constructor.
 */
package icons;

/**
 * A database tablespace that tables and indexes name, for their data or their primary key (model
 * type "DBTablespaceLookup", kept in the model's lookup container).
 */
public class DBTablespaceLookup extends ModelElement {

	public static final String MODEL_TYPE = "DBTablespaceLookup";

	public DBTablespaceLookup() {
		setModelType(MODEL_TYPE);
	}

	public DBTablespaceLookup(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
