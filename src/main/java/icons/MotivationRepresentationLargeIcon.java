/*
 * Fixes FrameworkCellIcon to the motivation representation cell, large flag true, disabled flag
 * false.
 */
package icons;

/** The large icon of the motivation representation cell of the enterprise framework. */
public class MotivationRepresentationLargeIcon extends FrameworkCellIcon {
	public MotivationRepresentationLargeIcon() {
		super(MOTIVATION, REPRESENTATION, true, false);
	}
}
