/*
 * Gives the shared command icon its label "RA" and a fixed colour.
 */
package icons;

/**
 * Icon of the "right arrow" command (ribbon and popup menus).
 */
public class RightArrowIcon extends CommandIcon {

	public RightArrowIcon() {
		super("RA", 0x4BACC6);
	}
}
