/*
 * Command icon for select all, built from the text and number passed to CommandIcon.
 */
package icons;

/**
 * Icon of the "select all" command (ribbon and popup menus).
 */
public class SelectAllIcon extends CommandIcon {

	public SelectAllIcon() {
		super("SA", 0x4BACC6);
	}
}
