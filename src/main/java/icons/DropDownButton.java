/*
 * Adds only a setter for the main icon, which sets the button's own icon.
 */
package icons;

import javax.swing.Icon;

/** A split button whose main part shows an icon and runs the main action; its arrow opens the menu. */
public class DropDownButton extends MenuButton {
	public DropDownButton(MenuSupplier supplier) {
		super(supplier);
	}

	public void setMainIcon(Icon icon) {
		setIcon(icon);
	}
}
