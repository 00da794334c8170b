/*
 * A command icon built from a short text label and a colour value.
 */
package icons;

/**
 * Icon of the "login" command (ribbon and popup menus).
 */
public class LoginAction extends CommandIcon {

	public LoginAction() {
		super("Lo", 0x4BACC6);
	}
}
