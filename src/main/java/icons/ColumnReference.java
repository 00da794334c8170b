/*
 * Model element of type "DBForeignKeyConstraint" that stores two element references as model
 * properties: the foreign key it belongs to and the referenced column. The getters check the class
 * of the stored element and return null when it does not match. getReferencedTable derives the
 * table as the parent of the referenced column.
 */
package icons;

/**
 * A foreign key constraint of a column: the foreign key it belongs to and the column of the
 * referenced table that the column refers to. Columns hold these in their
 * "foreignKeyConstraints" property (see {@link DbColumn#getReferenceList()}).
 */
public class ColumnReference extends ModelElement implements ForeignKeyConstraint {
	public static final String MODEL_TYPE = "DBForeignKeyConstraint";

	public ColumnReference() {
		// Without a repository only the model type is set; the other constructor passes both to
		// the base constructor.
		setModelType(MODEL_TYPE);
	}

	public ColumnReference(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The foreign key this constraint belongs to, or null. */
	public ForeignKey getForeignKey() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("foreignKey");
		// A stored element of another class reads as null instead of failing the cast.
		return value instanceof ForeignKey ? (ForeignKey) value : null;
	}

	public void setForeignKey(ForeignKey value) {
		setModelPropertyAsMetaModelElement("foreignKey", value);
	}

	/** The column of the referenced table, or null. */
	public DbColumn getReferencedColumn() {
		ModelElement2 value = getModelPropertyAsMetaModelElement("referencedColumn");
		return value instanceof DbColumn ? (DbColumn) value : null;
	}

	public void setReferencedColumn(DbColumn value) {
		setModelPropertyAsMetaModelElement("referencedColumn", value);
	}

	/** The table owning the referenced column, or null. */
	public ModelElement getReferencedTable() {
		DbColumn column = getReferencedColumn();
		// Null when no column is referenced.
		return column == null ? null : column.getParent();
	}
}
