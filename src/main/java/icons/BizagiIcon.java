/*
 * Only passes its short label and fixed second argument to CommandIcon, which draws it.
 */
package icons;

/**
 * Icon of the "bizagi" command (ribbon and popup menus).
 */
public class BizagiIcon extends CommandIcon {

	public BizagiIcon() {
		super("Bi", 0x4F81BD);
	}
}
