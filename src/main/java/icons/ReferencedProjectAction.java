/*
 * Passes its two-letter label and a colour to CommandIcon, which draws the icon.
 */
package icons;

/**
 * Icon of the "referenced project" command (ribbon and popup menus).
 */
public class ReferencedProjectAction extends CommandIcon {

	public ReferencedProjectAction() {
		super("RP", 0x4BACC6);
	}
}
