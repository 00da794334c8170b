/*
 * Command icon with an empty label on a fixed colour.
 */
package icons;

/**
 * Icon of the divider between groups in the sleek toolbar style, on the diagram toolbar.
 */
public class SleekDividerIcon extends CommandIcon {

	public SleekDividerIcon() {
		super("", 0xA0AFBF);
	}
}
