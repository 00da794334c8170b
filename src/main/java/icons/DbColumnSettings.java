/*
 * Typed accessors over the generic model property store of ModelElement: each getter and setter
 * reads or writes one named property. The property key strings are the only link to stored data,
 * so they must stay as they are. Subclasses pick their model type through one of the two
 * constructors, with or without a repository.
 */
package icons;

/**
 * The settings of a database column that a column and a column domain both hold: data type
 * (code, name and detail such as "(10)"), length, scale, keys, default value, id generator and
 * check constraint.
 */
public abstract class DbColumnSettings extends ModelElement {

	/**
	 * Sets only the model type; this constructor does not tie the element to a repository.
	 */
	protected DbColumnSettings(String modelType) {
		setModelType(modelType);
	}

	/**
	 * Hands the model type and the repository to ModelElement together.
	 */
	protected DbColumnSettings(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/**
	 * The data type code is stored under "type"; getDataType reads the same property, so the two
	 * always agree.
	 */
	public int getType() {
		return getModelPropertyAsInt("type");
	}

	public void setType(int value) {
		setModelPropertyAsInt("type", value);
	}

	public String getTypeName() {
		return getModelPropertyAsString("typeName");
	}

	public void setTypeName(String value) {
		setModelPropertyAsString("typeName", value);
	}

	/**
	 * The type detail is free text kept next to the name, for example "(10)" for a length; nothing
	 * here keeps it in step with getLength.
	 */
	public String getTypeDetail() {
		return getModelPropertyAsString("typeDetail");
	}

	public void setTypeDetail(String value) {
		setModelPropertyAsString("typeDetail", value);
	}

	public int getLength() {
		return getModelPropertyAsInt("length");
	}

	public void setLength(int value) {
		setModelPropertyAsInt("length", value);
	}

	public int getScale() {
		return getModelPropertyAsInt("scale");
	}

	public void setScale(int value) {
		setModelPropertyAsInt("scale", value);
	}

	public boolean isNullable() {
		return getModelPropertyAsBoolean("nullable");
	}

	public void setNullable(boolean value) {
		setModelPropertyAsBoolean("nullable", value);
	}

	public boolean isUnique() {
		return getModelPropertyAsBoolean("unique");
	}

	public void setUnique(boolean value) {
		setModelPropertyAsBoolean("unique", value);
	}

	public boolean isPrimaryKey() {
		return getModelPropertyAsBoolean("primaryKey");
	}

	public void setPrimaryKey(boolean value) {
		setModelPropertyAsBoolean("primaryKey", value);
	}

	public String getDefaultValue() {
		return getModelPropertyAsString("defaultValue");
	}

	public void setDefaultValue(String value) {
		setModelPropertyAsString("defaultValue", value);
	}

	public String getIdGenerator() {
		return getModelPropertyAsString("idGenerator");
	}

	public void setIdGenerator(String value) {
		setModelPropertyAsString("idGenerator", value);
	}

	public String getIdGeneratorKey() {
		return getModelPropertyAsString("idGeneratorKey");
	}

	public void setIdGeneratorKey(String value) {
		setModelPropertyAsString("idGeneratorKey", value);
	}

	public String getCheckConstraint() {
		return getModelPropertyAsString("checkConstraint");
	}

	public void setCheckConstraint(String value) {
		setModelPropertyAsString("checkConstraint", value);
	}

	/**
	 * Stored as a plain int under "generated" with no range check here; the same holds for
	 * syncType.
	 */
	public int getGenerated() {
		return getModelPropertyAsInt("generated");
	}

	public void setGenerated(int value) {
		setModelPropertyAsInt("generated", value);
	}

	public int getSyncType() {
		return getModelPropertyAsInt("syncType");
	}

	public void setSyncType(int value) {
		setModelPropertyAsInt("syncType", value);
	}

	/** The data type code (same as {@link #getType()}). */
	public int getDataType() {
		return getType();
	}
}
