/*
 * Hands CommandIcon a fixed two-letter text and number to draw from.
 */
package icons;

/**
 * Icon of the "manage windows" command (ribbon and popup menus).
 */
public class ManageWindowsAction extends CommandIcon {

	public ManageWindowsAction() {
		super("MW", 0x8064A2);
	}
}
