/*
 * A CommandIcon fixed to its own string and int arguments; FormatCopierStateIcon extends it.
 */
package icons;

/**
 * Icon of the "format copier" command (ribbon and popup menus).
 */
public class FormatCopierIcon extends CommandIcon {

	public FormatCopierIcon() {
		super("FC", 0x2E75B6);
	}
}
