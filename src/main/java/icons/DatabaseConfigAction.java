/*
 * Command icon built only from a fixed short text and colour value given to CommandIcon.
 */
package icons;

/**
 * Icon of the command for the database configuration (ribbon and popup menus).
 */
public class DatabaseConfigAction extends CommandIcon {

	public DatabaseConfigAction() {
		super("DB", 0x7F7F7F);
	}
}
