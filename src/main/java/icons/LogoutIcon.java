/*
 * A command icon built from a short text label and a colour value.
 */
package icons;

/**
 * Icon of the "logout" command (ribbon and popup menus).
 */
public class LogoutIcon extends CommandIcon {

	public LogoutIcon() {
		super("Lo", 0x4F81BD);
	}
}
