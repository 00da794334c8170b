/*
 * Typed accessors over a generic property store: each getter and setter reads or writes one named
 * model property of the "DBForeignKey" element, so the key keeps no state in fields of its own.
 * The phrase and cardinality of each end are numbered 1 and 2. The two tables sit in the from and
 * to properties that Relationship names.
 */
package icons;

/**
 * A foreign key between two database tables: the phrases and cardinalities of its ends, whether
 * it identifies the child, its index column and its update and delete rules.
 */
public class ForeignKey extends Relationship {
	public static final String MODEL_TYPE = "DBForeignKey";

	public ForeignKey() {
		super(MODEL_TYPE, null);
	}

	public ForeignKey(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getPhrase1() {
		return getModelPropertyAsString("phrase1");
	}

	public void setPhrase1(String value) {
		setModelPropertyAsString("phrase1", value);
	}

	public int getCardinality1() {
		return getModelPropertyAsInt("cardinality1");
	}

	public void setCardinality1(int value) {
		setModelPropertyAsInt("cardinality1", value);
	}

	public String getPhrase2() {
		return getModelPropertyAsString("phrase2");
	}

	public void setPhrase2(String value) {
		setModelPropertyAsString("phrase2", value);
	}

	public int getCardinality2() {
		return getModelPropertyAsInt("cardinality2");
	}

	public void setCardinality2(int value) {
		setModelPropertyAsInt("cardinality2", value);
	}

	public DbColumn getIndexColumn() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("indexColumn");
		// A referenced element that is not a DbColumn reads as null, the same as an empty
		// property.
		return value instanceof DbColumn ? (DbColumn) value : null;
	}

	public void setIndexColumn(DbColumn value) {
		setModelPropertyAsMetaModelElement("indexColumn", value);
	}

	public boolean getIdentifying() {
		return getModelPropertyAsBoolean("identifying");
	}

	public void setIdentifying(boolean value) {
		setModelPropertyAsBoolean("identifying", value);
	}

	public String getOnUpdate() {
		return getModelPropertyAsString("onUpdate");
	}

	public void setOnUpdate(String value) {
		setModelPropertyAsString("onUpdate", value);
	}

	public String getOnDelete() {
		return getModelPropertyAsString("onDelete");
	}

	public void setOnDelete(String value) {
		setModelPropertyAsString("onDelete", value);
	}

	/** The table the key starts at (the referencing table), or null. */
	public ModelElement2 getFromModelElement() {
		return getModelPropertyAsMetaModelElement(Relationship.FROM_PROPERTY);
	}

	public void setFromModelElement(ModelElement2 table) {
		// Takes any model element, not only a table, and getFromModelElement returns whatever was
		// set here.
		setModelPropertyAsMetaModelElement(Relationship.FROM_PROPERTY, table);
	}

	/** The table the key refers to, or null. */
	public ModelElement2 getToModelElement() {
		return getModelPropertyAsMetaModelElement(Relationship.TO_PROPERTY);
	}

	public void setToModelElement(ModelElement2 table) {
		// The same holds for the target end: any element may be stored, and it is returned
		// unchanged.
		setModelPropertyAsMetaModelElement(Relationship.TO_PROPERTY, table);
	}
}
