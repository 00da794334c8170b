/*
 * Builds the command icon from the label "SS" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same size" command (ribbon and popup menus).
 */
public class SameSizeIcon extends CommandIcon {

	public SameSizeIcon() {
		super("SS", 0xC0504D);
	}
}
