/*
 * Makes the new project command icon through CommandIcon with the text NP.
 */
package icons;

/**
 * Icon of the "new project" command (ribbon and popup menus).
 */
public class NewProjectIcon extends CommandIcon {

	public NewProjectIcon() {
		super("NP", 0xF79646);
	}
}
