/*
 * Passes the letters "OB" and a colour value to CommandIcon.
 */
package icons;

/**
 * Icon of the command for organizing bookmarks (ribbon and popup menus).
 */
public class OrganizeBookmarksIcon extends CommandIcon {

	public OrganizeBookmarksIcon() {
		super("OB", 0xC0504D);
	}
}
