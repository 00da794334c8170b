/*
 * Builds the command icon from the text "AO" and one fixed colour value.
 */
package icons;

/**
 * Icon of the "application options" command (ribbon and popup menus).
 */
public class ApplicationOptionsIcon extends CommandIcon {

	public ApplicationOptionsIcon() {
		super("AO", 0x4BACC6);
	}
}
