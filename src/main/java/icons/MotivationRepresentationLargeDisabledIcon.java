/*
 * Fixes FrameworkCellIcon to the motivation representation cell, with the large and disabled flags
 * both true.
 */
package icons;

/** The large, disabled icon of the motivation representation cell of the enterprise framework. */
public class MotivationRepresentationLargeDisabledIcon extends FrameworkCellIcon {
	public MotivationRepresentationLargeDisabledIcon() {
		super(MOTIVATION, REPRESENTATION, true, true);
	}
}
