/*
 * Fixes FrameworkCellIcon to the motivation specification cell, large flag false, disabled flag
 * true.
 */
package icons;

/** The small, disabled icon of the motivation specification cell of the enterprise framework. */
public class MotivationSpecificationSmallDisabledIcon extends FrameworkCellIcon {
	public MotivationSpecificationSmallDisabledIcon() {
		super(MOTIVATION, SPECIFICATION, false, true);
	}
}
