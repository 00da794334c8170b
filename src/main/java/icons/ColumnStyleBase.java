package icons;

/**
 * A rule that passes the style of one shape on to another (when a shape is made from, or formatted
 * like, another one).
 */
public abstract class ColumnStyleBase {

	/**
	 * Applies the style of the source to the target where the rule allows it; false when it
	 * failed.
	 */
	public abstract boolean applyColors(ColumnType source, ColumnType target);
}
