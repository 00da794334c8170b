/*
 * Builds the command icon from the label "SH" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same height" command (ribbon and popup menus).
 */
public class SameHeightIcon extends CommandIcon {

	public SameHeightIcon() {
		super("SH", 0x1F497D);
	}
}
