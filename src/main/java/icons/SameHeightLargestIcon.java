/*
 * Builds the command icon from the label "SHL" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same height largest" command (ribbon and popup menus).
 */
public class SameHeightLargestIcon extends CommandIcon {

	public SameHeightLargestIcon() {
		super("SHL", 0x2E75B6);
	}
}
