/*
 * Only passes the text "XML" and a fixed number to CommandIcon.
 */
package icons;

/**
 * Icon of the command for copying to the clipboard as XML (ribbon and popup menus).
 */
public class ClipboardXmlIcon extends CommandIcon {

	public ClipboardXmlIcon() {
		super("XML", 0x2E75B6);
	}
}
