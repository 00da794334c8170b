/*
 * Only passes the text "Co" and a fixed number to CommandIcon.
 */
package icons;

/**
 * Icon of the "code" command (ribbon and popup menus).
 */
public class CodeAction extends CommandIcon {

	public CodeAction() {
		super("Co", 0x4BACC6);
	}
}
