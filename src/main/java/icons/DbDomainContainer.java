/*
 * Model element grouping column domains, with table-like settings. The discriminator and version
 * columns are references to DbColumnDomain elements, while schema, DDL clauses and the data model
 * are plain string and int properties.
 */
package icons;

/**
 * A container of column domains. It is laid out like a table: discriminator and version columns,
 * schema, DDL clauses and the data model it belongs to.
 */
public class DbDomainContainer extends ModelElement {
	public static final String MODEL_TYPE = "DBColumnDomainContainer";

	public DbDomainContainer() {
		setModelType(MODEL_TYPE);
	}

	public DbDomainContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * Reads the stored reference and returns it only when it is a DbColumnDomain. An unset
	 * reference, or one to another element type, gives null, so callers must check for null.
	 */
	public DbColumnDomain getDiscriminatorColumn() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("discriminatorColumn");
		return value instanceof DbColumnDomain ? (DbColumnDomain) value : null;
	}

	public void setDiscriminatorColumn(DbColumnDomain value) {
		setModelPropertyAsMetaModelElement("discriminatorColumn", value);
	}

	public DbColumnDomain getVersionColumn() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("versionColumn");
		return value instanceof DbColumnDomain ? (DbColumnDomain) value : null;
	}

	public void setVersionColumn(DbColumnDomain value) {
		setModelPropertyAsMetaModelElement("versionColumn", value);
	}

	public String getSchema() {
		return getModelPropertyAsString("schema");
	}

	public void setSchema(String value) {
		setModelPropertyAsString("schema", value);
	}

	public String getDdlClauses() {
		return getModelPropertyAsString("ddlClauses");
	}

	public void setDdlClauses(String value) {
		setModelPropertyAsString("ddlClauses", value);
	}

	public int getDataModel() {
		return getModelPropertyAsInt("dataModel");
	}

	/**
	 * Plain int under "dataModel", with no range check here.
	 */
	public void setDataModel(int value) {
		setModelPropertyAsInt("dataModel", value);
	}
}
