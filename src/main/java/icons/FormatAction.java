/*
 * A CommandIcon fixed to its own string and int arguments.
 */
package icons;

/**
 * Icon of the "format" command (ribbon and popup menus).
 */
public class FormatAction extends CommandIcon {

	public FormatAction() {
		super("Fo", 0x7F7F7F);
	}
}
