/*
 * Has no behaviour of its own; the constructor only passes fixed values to CommandIcon.
 */
package icons;

/**
 * Icon of the "viewpoints" command (ribbon and popup menus).
 */
public class ViewpointsIcon extends CommandIcon {

	public ViewpointsIcon() {
		super("Vi", 0xC0504D);
	}
}
