/*
 * Builds the command icon from the label "SW" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same width" command (ribbon and popup menus).
 */
public class SameWidthIcon extends CommandIcon {

	public SameWidthIcon() {
		super("SW", 0x7F7F7F);
	}
}
