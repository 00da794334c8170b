/*
 * Fixes FrameworkCellIcon to the motivation instantiation cell, large flag true, disabled flag
 * false.
 */
package icons;

/** The large icon of the motivation instantiation cell of the enterprise framework. */
public class MotivationInstantiationLargeIcon extends FrameworkCellIcon {
	public MotivationInstantiationLargeIcon() {
		super(MOTIVATION, INSTANTIATION, true, false);
	}
}
