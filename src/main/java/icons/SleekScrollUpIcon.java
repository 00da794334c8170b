/*
 * Command icon made from an upward triangle mark on a fixed colour.
 */
package icons;

/**
 * Icon for scrolling up in the sleek toolbar style, on the diagram toolbar.
 */
public class SleekScrollUpIcon extends CommandIcon {

	public SleekScrollUpIcon() {
		super("\u25b2", 0x8FA3B8);
	}
}
