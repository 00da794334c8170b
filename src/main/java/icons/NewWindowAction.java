/*
 * Makes the new window command icon through CommandIcon with the text NW.
 */
package icons;

/**
 * Icon of the "new window" command (ribbon and popup menus).
 */
public class NewWindowAction extends CommandIcon {

	public NewWindowAction() {
		super("NW", 0xC0504D);
	}
}
