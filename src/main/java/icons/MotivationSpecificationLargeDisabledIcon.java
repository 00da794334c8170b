/*
 * Fixes FrameworkCellIcon to the motivation specification cell, with the large and disabled flags
 * both true.
 */
package icons;

/** The large, disabled icon of the motivation specification cell of the enterprise framework. */
public class MotivationSpecificationLargeDisabledIcon extends FrameworkCellIcon {
	public MotivationSpecificationLargeDisabledIcon() {
		super(MOTIVATION, SPECIFICATION, true, true);
	}
}
