/*
 * Passes a fixed two-letter label and a number to CommandIcon, which draws the icon.
 */
package icons;

/**
 * Icon of the "top edges" command (ribbon and popup menus).
 */
public class TopEdgesIcon extends CommandIcon {

	public TopEdgesIcon() {
		super("TE", 0x2E75B6);
	}
}
