/*
 * Fixes FrameworkCellIcon to the motivation instantiation cell, with the large and disabled flags
 * both true.
 */
package icons;

/** The large, disabled icon of the motivation instantiation cell of the enterprise framework. */
public class MotivationInstantiationLargeDisabledIcon extends FrameworkCellIcon {
	public MotivationInstantiationLargeDisabledIcon() {
		super(MOTIVATION, INSTANTIATION, true, true);
	}
}
