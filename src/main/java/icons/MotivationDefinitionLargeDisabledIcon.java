/*
 * Fixes FrameworkCellIcon to the motivation definition cell, with the large and disabled flags
 * both true.
 */
package icons;

/** The large, disabled icon of the motivation definition cell of the enterprise framework. */
public class MotivationDefinitionLargeDisabledIcon extends FrameworkCellIcon {
	public MotivationDefinitionLargeDisabledIcon() {
		super(MOTIVATION, DEFINITION, true, true);
	}
}
