/*
 * Builds the command icon from the label "SWS" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same width smallest" command (ribbon and popup menus).
 */
public class SameWidthSmallestIcon extends CommandIcon {

	public SameWidthSmallestIcon() {
		super("SWS", 0x7F7F7F);
	}
}
