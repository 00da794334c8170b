/*
 * Command icon for select inverse, built from the text and number passed to CommandIcon.
 */
package icons;

/**
 * Icon of the "select inverse" command (ribbon and popup menus).
 */
public class SelectInverseIcon extends CommandIcon {

	public SelectInverseIcon() {
		super("SI", 0xF79646);
	}
}
