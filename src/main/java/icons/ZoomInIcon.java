/*
 * Passes "ZI" and 0x1F497D to CommandIcon and adds no behaviour.
 */
package icons;

/**
 * Icon of the "zoom in" command (ribbon and popup menus).
 */
public class ZoomInIcon extends CommandIcon {

	public ZoomInIcon() {
		super("ZI", 0x1F497D);
	}
}
