/*
 * Command icon for the import menu, built from a short text and a colour value.
 */
package icons;

/**
 * Icon of the command for the import menu (ribbon and popup menus).
 */
public class ImportMenuIcon extends CommandIcon {

	public ImportMenuIcon() {
		super("Im", 0x8064A2);
	}
}
