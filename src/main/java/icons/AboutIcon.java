/*
 * Supplies the about command's icon by passing fixed text and a number to CommandIcon.
 */
package icons;

/**
 * Icon of the "about" command (ribbon and popup menus).
 */
public class AboutIcon extends CommandIcon {

	public AboutIcon() {
		super("Ab", 0x2E75B6);
	}
}
