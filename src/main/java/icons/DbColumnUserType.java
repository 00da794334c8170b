/*
 * User-defined column type: a free-text type name under "type" paired with an int database type
 * code under "dbType", both kept in the element's model properties.
 */
package icons;

/**
 * A user type of database columns (model type "DBColumnUserType"): the type's name as text and
 * the code of the database type it maps to.
 */
public class DbColumnUserType extends ModelElement {

	public static final String MODEL_TYPE = "DBColumnUserType";

	/**
	 * Sets the model type without a repository; the other constructor binds one.
	 */
	public DbColumnUserType() {
		setModelType(MODEL_TYPE);
	}

	public DbColumnUserType(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getType() {
		return getModelPropertyAsString("type");
	}

	public void setType(String type) {
		setModelPropertyAsString("type", type);
	}

	/** The code of the database type. */
	public int getDbType() {
		return getModelPropertyAsInt("dbType");
	}

	public void setDbType(int dbType) {
		setModelPropertyAsInt("dbType", dbType);
	}
}
