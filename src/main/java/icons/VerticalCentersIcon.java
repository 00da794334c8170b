/*
 * Passes the text "VC" and a fixed colour to CommandIcon.
 */
package icons;

/**
 * Icon of the "vertical centers" command (ribbon and popup menus).
 */
public class VerticalCentersIcon extends CommandIcon {

	public VerticalCentersIcon() {
		super("VC", 0x7F7F7F);
	}
}
