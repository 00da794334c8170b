/*
 * Fixes FrameworkCellIcon to the motivation representation cell, with the large and disabled flags
 * both false.
 */
package icons;

/** The small icon of the motivation representation cell of the enterprise framework. */
public class MotivationRepresentationSmallIcon extends FrameworkCellIcon {
	public MotivationRepresentationSmallIcon() {
		super(MOTIVATION, REPRESENTATION, false, false);
	}
}
