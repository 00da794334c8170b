/*
 * Command icon made from a short text mark and a colour value.
 */
package icons;

/**
 * Icon of the command for adding a bookmark (ribbon and popup menus).
 */
public class AddBookmarkIcon extends CommandIcon {

	public AddBookmarkIcon() {
		super("+B", 0xC0504D);
	}
}
