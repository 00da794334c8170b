/*
 * Passes the text St and colour value 0x7F7F7F to CommandIcon.
 */
package icons;

/**
 * Icon of the "styles" command (ribbon and popup menus).
 */
public class StylesAction extends CommandIcon {

	public StylesAction() {
		super("St", 0x7F7F7F);
	}
}
