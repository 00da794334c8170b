/*
 * Command icon built only from a fixed short text and colour value given to CommandIcon.
 */
package icons;

/**
 * Icon of the command for cutting (ribbon and popup menus).
 */
public class CutIcon extends CommandIcon {

	public CutIcon() {
		super("Ct", 0x2E75B6);
	}
}
