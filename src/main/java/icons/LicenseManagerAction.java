/*
 * Gives the licence manager command its icon, built by CommandIcon from the text LM and a colour
 * value.
 */
package icons;

/**
 * Icon of the "license manager" command (ribbon and popup menus).
 */
public class LicenseManagerAction extends CommandIcon {

	public LicenseManagerAction() {
		super("LM", 0xF79646);
	}
}
