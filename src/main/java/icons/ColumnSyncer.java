/*
 * Contract for matching a table's columns to a class's attributes; a listener set through
 * setListener is told of the changes a sync makes.
 */
package icons;

/**
 * Keeps the columns of a table in step with the attributes of the class it is made from.
 */
public interface ColumnSyncer {

	void setListener(TableSyncListener listener);

	/**
	 * Syncs the column of the attribute (of the class model) and gives it; with create a missing
	 * column is made. isId makes the column part of the primary key.
	 */
	ModelElement2 syncAttribute(AttributeElement attribute, ModelElement2 classModel, boolean create, boolean isId);
}
