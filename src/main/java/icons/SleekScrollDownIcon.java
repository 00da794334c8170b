/*
 * Command icon made from a downward triangle mark on a fixed colour.
 */
package icons;

/**
 * Icon for scrolling down in the sleek toolbar style, on the diagram toolbar.
 */
public class SleekScrollDownIcon extends CommandIcon {

	public SleekScrollDownIcon() {
		super("\u25bc", 0x8FA3B8);
	}
}
