/*
 * Command icon made from the letter "L" on a fixed colour.
 */
package icons;

/**
 * Icon of the small lock mark in the sleek toolbar style, on the diagram toolbar.
 */
public class SleekSmallLockIcon extends CommandIcon {

	public SleekSmallLockIcon() {
		super("L", 0x8FA3B8);
	}
}
