/*
 * Icon for the bookmarks menu command, drawn from a short label and colour.
 */
package icons;

/**
 * Icon of the command for the bookmarks menu (ribbon and popup menus).
 */
public class BookmarksMenuAction extends CommandIcon {

	public BookmarksMenuAction() {
		super("Bm", 0xC0504D);
	}
}
