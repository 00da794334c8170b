/*
 * Command icon with an empty label on a fixed colour.
 */
package icons;

/**
 * Icon of the corner of a button in the sleek toolbar style, on the diagram toolbar.
 */
public class SleekButtonCornerIcon extends CommandIcon {

	public SleekButtonCornerIcon() {
		super("", 0xB9C6D3);
	}
}
