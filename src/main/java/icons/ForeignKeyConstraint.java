package icons;

/**
 * A foreign key constraint of a database column (model type "DBForeignKeyConstraint", made as a
 * {@link ColumnReference}): the column of the referenced table, and so that table.
 */
public interface ForeignKeyConstraint extends ModelElement2 {

	/** The column of the referenced table, or null. */
	DbColumn getReferencedColumn();

	/** The table owning the referenced column, or null. */
	ModelElement getReferencedTable();
}
