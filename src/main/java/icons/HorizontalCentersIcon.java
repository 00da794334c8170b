/*
 * Command icon whose superclass is given the text "HC" and one fixed int.
 */
package icons;

/**
 * Icon of the "horizontal centers" command (ribbon and popup menus).
 */
public class HorizontalCentersIcon extends CommandIcon {

	public HorizontalCentersIcon() {
		super("HC", 0xF79646);
	}
}
