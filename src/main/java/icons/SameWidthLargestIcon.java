/*
 * Builds the command icon from the label "SWL" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same width largest" command (ribbon and popup menus).
 */
public class SameWidthLargestIcon extends CommandIcon {

	public SameWidthLargestIcon() {
		super("SWL", 0x4F81BD);
	}
}
