/*
 * Fixes FrameworkCellIcon to the motivation instantiation cell, with the large and disabled flags
 * both false.
 */
package icons;

/** The small icon of the motivation instantiation cell of the enterprise framework. */
public class MotivationInstantiationSmallIcon extends FrameworkCellIcon {
	public MotivationInstantiationSmallIcon() {
		super(MOTIVATION, INSTANTIATION, false, false);
	}
}
