/*
 * Hands a short label and a constant number to CommandIcon.
 */
package icons;

/**
 * Icon of the "auto hide toolbar" command (ribbon and popup menus).
 */
public class AutoHideToolbarAction extends CommandIcon {

	public AutoHideToolbarAction() {
		super("AHT", 0x4F81BD);
	}
}
