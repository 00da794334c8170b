/*
 * Passes the fixed text "XE" and a fixed number to the CommandIcon constructor.
 */
package icons;

/**
 * Icon of the "xmi export" command (ribbon and popup menus).
 */
public class XmiExportIcon extends CommandIcon {

	public XmiExportIcon() {
		super("XE", 0xF79646);
	}
}
