/*
 * RACI command icon, made by CommandIcon from "RA" and 0x8064A2.
 */
package icons;

/**
 * Icon of the command for the RACI chart (ribbon, popup menus and diagram action bars).
 */
public class RaciIcon extends CommandIcon {

	public RaciIcon() {
		super("RA", 0x8064A2);
	}
}
