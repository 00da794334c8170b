package icons;

/**
 * A diagram item that shows a view state (its figure), as the items of a flow are listed.
 */
public interface TreeType extends ColumnType {

	/** The view state of the item, or null when it has none. */
	ComponentState getState();
}
