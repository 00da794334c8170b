package icons;

/**
 * A canvas item nested directly in another item.
 */
public interface NestedColumnType extends ColumnType {

	/** The item this one is nested in. */
	ColumnType getOuter();
}
