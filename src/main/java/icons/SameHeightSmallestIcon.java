/*
 * Builds the command icon from the label "SHS" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the "same height smallest" command (ribbon and popup menus).
 */
public class SameHeightSmallestIcon extends CommandIcon {

	public SameHeightSmallestIcon() {
		super("SHS", 0x1F497D);
	}
}
