/*
 * Gives a menu element typed access to its row container by calling MenuItemContainer.of with this
 * element as the owner.
 */
package icons;

/** Model element of a desktop wireframe menu ("WFDesktopMenu"): it keeps its rows (MenuItemModels). */
public class MenuModel extends ModelElement {
	public MenuModel(ModelRepository repository) {
		super(repository);
	}

	/** The rows of the menu; the container is made when there is none and create is true, else null. */
	public MenuItemContainer getMenuItemContainer(boolean create) {
		return MenuItemContainer.of(this, create);
	}
}
