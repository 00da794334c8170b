/*
 * Fixes FrameworkCellIcon to the motivation instantiation cell, large flag false, disabled flag
 * true.
 */
package icons;

/** The small, disabled icon of the motivation instantiation cell of the enterprise framework. */
public class MotivationInstantiationSmallDisabledIcon extends FrameworkCellIcon {
	public MotivationInstantiationSmallDisabledIcon() {
		super(MOTIVATION, INSTANTIATION, false, true);
	}
}
