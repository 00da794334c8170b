package icons;

/**
 * A column of a database table: its data type (code, name and detail such as "(10)"), length,
 * scale, keys, default value, id generator and check constraint.
 */
public class DbColumn extends ModelElement {
	public static final String MODEL_TYPE = "DBColumn";

	public DbColumn() {
		setModelType(MODEL_TYPE);
	}

	public DbColumn(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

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

	/** The attribute of a class that the column stores (object-relational mapping), or null. */
	public Attribute getAttributeModel() {
		ModelElement2 model = getModelPropertyAsMetaModelElement("attributeModel");
		return model instanceof Attribute ? (Attribute) model : null;
	}

	public void setAttributeModel(Attribute attribute) {
		setModelPropertyAsMetaModelElement("attributeModel", attribute);
	}

	/** The column's foreign key constraints ({@link ColumnReference}s), or null when it has none. */
	public ModelElementList getReferenceList() {
		return getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints");
	}

	/**
	 * The primary key column this (foreign key) column refers to: the referenced column of its
	 * first foreign key constraint that names one; null when it refers to none.
	 */
	public DbColumn getPrimaryKeyColumn() {
		ModelElementList constraints = getReferenceList();
		if (constraints != null) {
			for (ModelElement2 constraint : constraints.toMetaModelElementArray()) {
				if (constraint instanceof ColumnReference && ((ColumnReference) constraint).getReferencedColumn() != null) {
					return ((ColumnReference) constraint).getReferencedColumn();
				}
			}
		}
		return null;
	}

	/** The column's foreign key constraints; empty when it has none. */
	public ForeignKeyConstraintList getForeignKeyConstraints() {
		return new ForeignKeyConstraintList(getReferenceList());
	}
}
