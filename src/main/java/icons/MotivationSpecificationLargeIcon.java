/*
 * Fixes FrameworkCellIcon to the motivation specification cell, large flag true, disabled flag
 * false.
 */
package icons;

/** The large icon of the motivation specification cell of the enterprise framework. */
public class MotivationSpecificationLargeIcon extends FrameworkCellIcon {
	public MotivationSpecificationLargeIcon() {
		super(MOTIVATION, SPECIFICATION, true, false);
	}
}
