/*
 * Quick print command icon, made by CommandIcon from "QP" and 0x7F7F7F.
 */
package icons;

/**
 * Icon of the command for quick printing (ribbon and popup menus).
 */
public class QuickPrintIcon extends CommandIcon {

	public QuickPrintIcon() {
		super("QP", 0x7F7F7F);
	}
}
