package icons;

/**
 * An entry of a popup button's menu that adds its own items when the menu is built (see
 * {@link PopupButtonModel}).
 */
interface PopupItemProvider {

	/** Adds the items to the menu being built. */
	void populate(PopupMenuBuilder menu);

	/** Whether the entry is offered at all. */
	boolean canShow();
}
