/*
 * Builds the command icon from the label "SA" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the command for saving the project under another name (ribbon and popup menus).
 */
public class SaveAsIcon extends CommandIcon {

	public SaveAsIcon() {
		super("SA", 0x2E75B6);
	}
}
