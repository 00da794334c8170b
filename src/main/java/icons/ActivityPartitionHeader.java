/*
 * Class figure whose shape type is the public SHAPE_TYPE constant, so other code can match it.
 */
package icons;

/** The header of a partition in a swimlane figure: it shows the partition's name. */
public class ActivityPartitionHeader extends ClassFigure {
	public static final String SHAPE_TYPE = "ActivityPartitionHeader";

	public ActivityPartitionHeader() {
		super(SHAPE_TYPE);
	}
}
