/*
 * Passes the fixed text "Xm" and a fixed number to the CommandIcon constructor.
 */
package icons;

/**
 * Icon of the "xmi" command (ribbon and popup menus).
 */
public class XmiIcon extends CommandIcon {

	public XmiIcon() {
		super("Xm", 0x9BBB59);
	}
}
