/*
 * Model element of type DBColumn that links a column to a class attribute and to its foreign key
 * constraints, both kept as model properties. getPrimaryKeyColumn walks the constraint list in
 * order and returns the first referenced column it finds. getForeignKeyConstraints wraps the same
 * list.
 */
package icons;

/**
 * A column of a database table: its data type (code, name and detail such as "(10)"), length,
 * scale, keys, default value, id generator and check constraint.
 */
public class DbColumn extends DbColumnSettings {
	public static final String MODEL_TYPE = "DBColumn";

	public DbColumn() {
		super(MODEL_TYPE);
	}

	public DbColumn(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The attribute of a class that the column stores (object-relational mapping), or null. */
	public Attribute getAttributeModel() {
		ModelElement2 model = getModelPropertyAsMetaModelElement("attributeModel");
		// A stored element of any other type reads as null, as does an unset property.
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
			// Constraints of other types, or with no referenced column, are skipped. With a
			// constraint that has no target followed by one that refers to column X, X is
			// returned.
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
		// The raw list, which may be null, is passed as it is to ForeignKeyConstraintList.
		return new ForeignKeyConstraintList(getReferenceList());
	}
}
