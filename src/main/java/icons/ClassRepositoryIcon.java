/*
 * Passes the code "CR" and a fixed numeric value to CommandIcon.
 */
package icons;

/**
 * Icon of the "class repository" command (ribbon and popup menus).
 */
public class ClassRepositoryIcon extends CommandIcon {

	public ClassRepositoryIcon() {
		super("CR", 0x8064A2);
	}
}
