/*
 * Passes the label "Cp" and the colour 0x2E75B6 to CommandIcon.
 */
package icons;

/**
 * Icon of the command for copying (ribbon and popup menus).
 */
public class CopyIcon extends CommandIcon {

	public CopyIcon() {
		super("Cp", 0x2E75B6);
	}
}
