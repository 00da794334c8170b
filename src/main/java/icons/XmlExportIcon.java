/*
 * Gives CommandIcon the fixed label and integer that mark the xml export command.
 */
package icons;

/**
 * Icon of the "xml export" command (ribbon and popup menus).
 */
public class XmlExportIcon extends CommandIcon {

	public XmlExportIcon() {
		super("XE", 0x7F7F7F);
	}
}
