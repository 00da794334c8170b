/*
 * Command icon with the text "Sw" and a fixed int handed to CommandIcon.
 */
package icons;

/**
 * Icon of the "switch" command (ribbon and popup menus).
 */
public class SwitchIcon extends CommandIcon {

	public SwitchIcon() {
		super("Sw", 0x9BBB59);
	}
}
