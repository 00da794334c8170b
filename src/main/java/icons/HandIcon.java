/*
 * Passes CommandIcon a fixed text and a fixed number, so instances are identical.
 */
package icons;

/**
 * Icon of the hand tool that pans the diagram, on the diagram toolbar.
 */
public class HandIcon extends CommandIcon {

	public HandIcon() {
		super("H", 0xB07A4A);
	}
}
