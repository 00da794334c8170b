/*
 * Passes "ZR" and 0x4BACC6 to CommandIcon and adds no behaviour.
 */
package icons;

/**
 * Icon of the "zoom region" command (ribbon and popup menus).
 */
public class ZoomRegionIcon extends CommandIcon {

	public ZoomRegionIcon() {
		super("ZR", 0x4BACC6);
	}
}
