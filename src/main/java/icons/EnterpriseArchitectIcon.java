/*
 * Builds the command icon from the text "EA" and a fixed colour.
 */
package icons;

/**
 * Icon of the "enterprise architect" command (ribbon and popup menus).
 */
public class EnterpriseArchitectIcon extends CommandIcon {

	public EnterpriseArchitectIcon() {
		super("EA", 0x9BBB59);
	}
}
