/*
 * Base for menu configurators. install and addMenuItems call each other, as do uninstall and
 * removeMenuItems, so a subclass must override at least one method of each pair.
 */
package icons;

/**
 * Adds a part's entries to the host's menus and takes them out again. Subclasses override
 * install and uninstall, or addMenuItems and removeMenuItems, which are the same two steps.
 */
public abstract class MenuConfigurator {

	public void install() {
		addMenuItems();
	}

	public void uninstall() {
		removeMenuItems();
	}

	public void addMenuItems() {
		install();
	}

	public void removeMenuItems() {
		uninstall();
	}

	/**
	 * Both accessors return the same MenuManager instance.
	 */
	protected MenuHost host() {
		return MenuManager.getInstance();
	}

	protected MenuManager getMenuManager() {
		return MenuManager.getInstance();
	}
}
