package icons;

/**
 * A shape placed in a table view that keeps its place in the table's cells: when the table is
 * laid out anew (e.g. its header is shown or hidden), the item notes where it is before and moves
 * back there after.
 */
public interface TableItem {
	/** Notes the item's place in the table, before the table changes its layout. */
	void beginRelayout();

	/** Puts the item back to the place noted, once the table has its new layout. */
	void endRelayout();
}
