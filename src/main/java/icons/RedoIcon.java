/*
 * Redo command icon, made by CommandIcon from "Re" and 0x4BACC6.
 */
package icons;

/**
 * Icon of the "redo" command (ribbon and popup menus).
 */
public class RedoIcon extends CommandIcon {

	public RedoIcon() {
		super("Re", 0x4BACC6);
	}
}
