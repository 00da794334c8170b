/*
 * Passes the north-west arrow character and the colour 0x3F5F7F to CommandIcon.
 */
package icons;

/**
 * Icon of the selector (cursor) tool, on the diagram toolbar.
 */
public class CursorIcon extends CommandIcon {

	public CursorIcon() {
		super("\u2196", 0x3F5F7F);
	}
}
