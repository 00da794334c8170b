/*
 * Command icon built only from a fixed short text and colour value given to CommandIcon.
 */
package icons;

/**
 * Icon of the "database" command (ribbon and popup menus).
 */
public class DatabaseAction extends CommandIcon {

	public DatabaseAction() {
		super("Da", 0x2E75B6);
	}
}
