/*
 * Passes "Z1" and 0xF79646 to CommandIcon and adds no behaviour.
 */
package icons;

/**
 * Icon of the "zoom 100" command (ribbon and popup menus).
 */
public class Zoom100Icon extends CommandIcon {

	public Zoom100Icon() {
		super("Z1", 0xF79646);
	}
}
