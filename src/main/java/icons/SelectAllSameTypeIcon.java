/*
 * Command icon for select all of the same type, built from the text and number passed to
 * CommandIcon.
 */
package icons;

/**
 * Icon of the "select all same type" command (ribbon and popup menus).
 */
public class SelectAllSameTypeIcon extends CommandIcon {

	public SelectAllSameTypeIcon() {
		super("SAS", 0x9BBB59);
	}
}
