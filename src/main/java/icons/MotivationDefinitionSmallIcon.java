/*
 * Fixes FrameworkCellIcon to the motivation definition cell, with the large and disabled flags
 * both false.
 */
package icons;

/** The small icon of the motivation definition cell of the enterprise framework. */
public class MotivationDefinitionSmallIcon extends FrameworkCellIcon {
	public MotivationDefinitionSmallIcon() {
		super(MOTIVATION, DEFINITION, false, false);
	}
}
