/*
 * Fixes FrameworkCellIcon to the motivation representation cell, large flag false, disabled flag
 * true.
 */
package icons;

/** The small, disabled icon of the motivation representation cell of the enterprise framework. */
public class MotivationRepresentationSmallDisabledIcon extends FrameworkCellIcon {
	public MotivationRepresentationSmallDisabledIcon() {
		super(MOTIVATION, REPRESENTATION, false, true);
	}
}
