/*
 * Passes "ZO" and 0x4F81BD to CommandIcon and adds no behaviour.
 */
package icons;

/**
 * Icon of the "zoom out" command (ribbon and popup menus).
 */
public class ZoomOutIcon extends CommandIcon {

	public ZoomOutIcon() {
		super("ZO", 0x4F81BD);
	}
}
