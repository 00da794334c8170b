/*
 * Builds the command icon from the label "S" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the command for saving the project (ribbon and popup menus).
 */
public class SaveAction extends CommandIcon {

	public SaveAction() {
		super("S", 0x2E75B6);
	}
}
