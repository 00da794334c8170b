package icons;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Makes the entries of a compartment's presentation-options menu: check box items, submenus and
 * the item actions behind them (see CompartmentMenu, which does the work for
 * CompartmentMenuItemFactory).
 */
abstract class CompartmentMenuItemBase {

	/** A check box item for the option, checked when selected. */
	protected abstract JMenuItem createCheckBoxItem(String presentationOption, String action, String menuText,
			boolean selected);

	/** The action that the items of the given action id run. */
	protected abstract ItemAction getItemAction(String action);

	/** A submenu holding the choices of the option. */
	public abstract JMenu createSubMenu(String presentationOption, String action, String menuText);
}
