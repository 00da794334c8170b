/*
 * Passes the letters "Or" and a colour value to CommandIcon.
 */
package icons;

/**
 * Icon of the "orm" command (ribbon and popup menus).
 */
public class OrmIcon extends CommandIcon {

	public OrmIcon() {
		super("Or", 0x9BBB59);
	}
}
