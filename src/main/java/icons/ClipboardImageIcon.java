/*
 * Only fixes the label and colour passed to CommandIcon.
 */
package icons;

/**
 * Icon of the command for copying to the clipboard as an image (ribbon and popup menus).
 */
public class ClipboardImageIcon extends CommandIcon {

	public ClipboardImageIcon() {
		super("Img", 0x2E75B6);
	}
}
