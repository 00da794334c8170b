/*
 * Command icon with an empty label on a fixed colour.
 */
package icons;

/**
 * Icon of the background of a button in the sleek toolbar style, on the diagram toolbar.
 */
public class SleekButtonBackgroundIcon extends CommandIcon {

	public SleekButtonBackgroundIcon() {
		super("", 0xDCE3EA);
	}
}
