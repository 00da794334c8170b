package icons;

/**
 * An item of an activity diagram canvas; its definition is the activity item it is drawn in.
 */
public interface ActivityElement extends ColumnType {

	/** The activity item this item is drawn in, or null when it sits outside any activity. */
	ActivityElement getDefinition();
}
