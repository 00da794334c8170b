/*
 * Fixes FrameworkCellIcon to the motivation specification cell, with the large and disabled flags
 * both false.
 */
package icons;

/** The small icon of the motivation specification cell of the enterprise framework. */
public class MotivationSpecificationSmallIcon extends FrameworkCellIcon {
	public MotivationSpecificationSmallIcon() {
		super(MOTIVATION, SPECIFICATION, false, false);
	}
}
