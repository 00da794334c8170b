/*
 * Fixes FrameworkCellIcon to the motivation definition cell, large flag false, disabled flag true.
 */
package icons;

/** The small, disabled icon of the motivation definition cell of the enterprise framework. */
public class MotivationDefinitionSmallDisabledIcon extends FrameworkCellIcon {
	public MotivationDefinitionSmallDisabledIcon() {
		super(MOTIVATION, DEFINITION, false, true);
	}
}
