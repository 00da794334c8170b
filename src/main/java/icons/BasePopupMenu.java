/*
 * Turning off light-weight popups in the constructor makes every instance and subclass use a
 * heavy-weight popup.
 */
package icons;

import javax.swing.JPopupMenu;

/**
 * Base of the program's popup menus. A popup is heavy-weight, so that it shows above the
 * heavy-weight parts of the window (such as a diagram's canvas).
 */
public class BasePopupMenu extends JPopupMenu {

	public BasePopupMenu() {
		setLightWeightPopupEnabled(false);
	}
}
