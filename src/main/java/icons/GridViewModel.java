/*
 * The element is read and changed only through this interface: most values come as getter and
 * setter pairs, while getModelTypes is set through setTypeNames rather than a setter of the same
 * name. isIncludeChildren, getFilterKeys, isEditable and isWritable can only be read here. Column
 * and row ids can only be written. The scope is described by three values that go together, type,
 * reference and level, and each has its own setter.
 */
package icons;

import java.beans.PropertyChangeListener;

/**
 * The model element behind a grid view (see {@link app.GridPanel}): which model types it lists and
 * in which column order, the scope its rows come from (a type of query with a referenced element or
 * diagram), the search query and filter keys, and the stored ids of its columns and rows. Changes
 * are announced to property change listeners.
 */
public interface GridViewModel {

	/** The model types listed, in order. */
	String[] getModelTypes();

	/** Lists the given model types instead of the current ones. */
	void setTypeNames(String[] typeNames);

	/** The column addresses (see {@link ColumnMeta#getAddress()}) in their shown order. */
	String[] getTypeOrder();

	/**
	 * Takes the column addresses in the order they are to be shown; getTypeOrder returns them.
	 */
	void setTypeOrder(String[] order);

	/** Brings every view of the element up to date after a change of its columns. */
	void refreshViews();

	/** Records the element's coming property changes in the given undo history. */
	void attachUndo(UndoManager undoManager);

	/** The project of diagrams the element belongs to. */
	DiagramProject getOwner();

	/** The diagram that shows the grid. */
	DiagramElement3 getDiagram();

	String getName();

	void setName(String name);

	/** The search query filtering the rows; "" for none. */
	String getQuery();

	void setQuery(String query);

	/**
	 * The scope of the rows (see {@link app.EventQueryBuilder}): 0 for the whole project, other
	 * values for scopes that {@link #getReference()} names.
	 */
	int getType();

	/**
	 * A nonzero scope also needs setReference to name the element or diagram it refers to.
	 */
	void setType(int type);

	/** The id of the element or diagram the scope refers to; null for none. */
	String getReference();

	void setReference(String reference);

	/** How many levels below the scope are listed. */
	int getLevel();

	void setLevel(int level);

	/** Whether the children of the listed elements are listed as well. */
	boolean isIncludeChildren();

	String[] getFilterKeys();

	/**
	 * Column ids and row ids are set separately, and neither has a getter in this interface.
	 */
	void setColumnIds(String[] ids);

	void setElementIds(String[] ids);

	boolean isEditable();

	/** Whether the element may be written (it is not locked by another user). */
	boolean isWritable();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
