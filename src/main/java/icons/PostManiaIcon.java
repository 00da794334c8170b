/*
 * Same text as PostManiaAction; only the number passed to CommandIcon differs.
 */
package icons;

/**
 * Icon of the command for opening the discussion board (ribbon and popup menus).
 */
public class PostManiaIcon extends CommandIcon {

	public PostManiaIcon() {
		super("PM", 0x3C8DBC);
	}
}
