/*
 * Passes the fixed "MI" label and a color value to CommandIcon.
 */
package icons;

/**
 * Icon of the "model indicator" command (ribbon and popup menus).
 */
public class ModelIndicatorAction extends CommandIcon {

	public ModelIndicatorAction() {
		super("MI", 0x8064A2);
	}
}
