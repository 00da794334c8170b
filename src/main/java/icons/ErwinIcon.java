/*
 * Gives the erwin command its icon by passing fixed values to CommandIcon.
 */
package icons;

/**
 * Icon of the "erwin" command (ribbon and popup menus).
 */
public class ErwinIcon extends CommandIcon {

	public ErwinIcon() {
		super("Er", 0x4F81BD);
	}
}
