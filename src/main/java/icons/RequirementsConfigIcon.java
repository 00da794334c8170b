/*
 * Hands CommandIcon a short label and a color value for this command's icon.
 */
package icons;

/**
 * Icon of the command for configuring requirements (ribbon and popup menus).
 */
public class RequirementsConfigIcon extends CommandIcon {

	public RequirementsConfigIcon() {
		super("RC", 0x1F497D);
	}
}
