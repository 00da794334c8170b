package icons;

/**
 * Hears how the tables and columns made from a class model are synchronised with it: asked before an
 * existing table or column is renamed, told of renames that did not take and of each element synced.
 * The kind is 0 for a table, 1 for a column.
 */
public interface TableSyncListener {

	/** Whether the target (made from the source) may be renamed to the name. */
	boolean confirmRename(ModelElement2 source, ModelElement2 target, String name, int kind);

	/** The element (of the described kind, e.g. "table") could not be given the name. */
	void markRenamed(ModelElement2 element, String kind, String name);

	/** The target was synchronised with the source. */
	void recordSync(ModelElement2 source, ModelElement2 target, int kind);
}
