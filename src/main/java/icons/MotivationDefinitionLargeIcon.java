/*
 * Fixes FrameworkCellIcon to the motivation definition cell, large flag true, disabled flag false.
 */
package icons;

/** The large icon of the motivation definition cell of the enterprise framework. */
public class MotivationDefinitionLargeIcon extends FrameworkCellIcon {
	public MotivationDefinitionLargeIcon() {
		super(MOTIVATION, DEFINITION, true, false);
	}
}
