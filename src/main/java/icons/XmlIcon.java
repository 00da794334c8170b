/*
 * Gives CommandIcon the fixed label and integer that mark the xml command.
 */
package icons;

/**
 * Icon of the "xml" command (ribbon and popup menus).
 */
public class XmlIcon extends CommandIcon {

	public XmlIcon() {
		super("Xm", 0xF79646);
	}
}
