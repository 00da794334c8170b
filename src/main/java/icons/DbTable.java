/*
 * Table element backed by the model property store. Scalars are plain properties. The
 * discriminator, version column and class model are references filtered by type on read, and the
 * constraints are a list made only on request. getDiscriminator and getOwnerElement give the same
 * data under the names other callers ask for.
 */
package icons;

/**
 * A database table: its schema, type, DDL clauses, primary key constraint name, discriminator
 * and version columns, constraints, and its synchronization state with the class model.
 */
public class DbTable extends ModelElement implements RelationshipOwner {
	public static final String MODEL_TYPE = "DBTable";

	public DbTable() {
		setModelType(MODEL_TYPE);
	}

	public DbTable(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getSchema() {
		return getModelPropertyAsString("schema");
	}

	public void setSchema(String value) {
		setModelPropertyAsString("schema", value);
	}

	public int getTableType() {
		return getModelPropertyAsInt("tableType");
	}

	public void setTableType(int value) {
		setModelPropertyAsInt("tableType", value);
	}

	/**
	 * The "type" property is separate from "tableType"; the two are stored and read independently.
	 */
	public int getType() {
		return getModelPropertyAsInt("type");
	}

	public void setType(int value) {
		setModelPropertyAsInt("type", value);
	}

	public String getDdlClauses() {
		return getModelPropertyAsString("ddlClauses");
	}

	public void setDdlClauses(String value) {
		setModelPropertyAsString("ddlClauses", value);
	}

	public String getPrimaryKeyConstraintName() {
		return getModelPropertyAsString("primaryKeyConstraintName");
	}

	public void setPrimaryKeyConstraintName(String value) {
		setModelPropertyAsString("primaryKeyConstraintName", value);
	}

	/**
	 * Returns null both when nothing is set and when the reference points at an element that is
	 * not a DbColumn.
	 */
	public DbColumn getDiscriminatorColumn() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("discriminatorColumn");
		return value instanceof DbColumn ? (DbColumn) value : null;
	}

	public void setDiscriminatorColumn(DbColumn value) {
		setModelPropertyAsMetaModelElement("discriminatorColumn", value);
	}

	public DbColumn getVersionColumn() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("versionColumn");
		return value instanceof DbColumn ? (DbColumn) value : null;
	}

	public void setVersionColumn(DbColumn value) {
		setModelPropertyAsMetaModelElement("versionColumn", value);
	}

	public int getSyncType() {
		return getModelPropertyAsInt("syncType");
	}

	public void setSyncType(int value) {
		setModelPropertyAsInt("syncType", value);
	}

	/**
	 * Int stored under "ormSyncState", separate from syncType; no range is checked here.
	 */
	public int getOrmSyncState() {
		return getModelPropertyAsInt("ormSyncState");
	}

	public void setOrmSyncState(int value) {
		setModelPropertyAsInt("ormSyncState", value);
	}

	/**
	 * The class model reference is returned only when it is an AttributeKey, otherwise null.
	 */
	public AttributeKey getClassModel() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("classModel");
		return value instanceof AttributeKey ? (AttributeKey) value : null;
	}

	public void setClassModel(AttributeKey value) {
		setModelPropertyAsMetaModelElement("classModel", value);
	}

	/** The constraints; with create, an empty list is made when there is none. */
	public ModelElementCollection getConstraints(boolean create) {
		ModelElementList list = getModelPropertyAsMetaModelElementCollection("constraints");
		// The empty list is stored before it is returned, so the next call, with or without
		// create, gets the same list.
		if (list == null && create) {
			list = new ModelElementList();
			setModelPropertyAsMetaModelElementCollection("constraints", list);
		}
		return list;
	}
	/** Same as {@link #getDiscriminatorColumn()}. */
	public DbColumn getDiscriminator() {
		// A second name that reads the same "discriminatorColumn" property, so both getters always
		// agree.
		return getDiscriminatorColumn();
	}

	/** The element the table belongs to (e.g. its schema or model), or null. */
	public ModelElement getOwnerElement() {
		return getParent();
	}
}
