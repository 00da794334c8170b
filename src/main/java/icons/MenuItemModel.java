/*
 * Adds nothing to ModelElement; the class only gives a menu row its own element type.
 */
package icons;

/** Model element of a row of a desktop wireframe menu (kept in the {@link MenuModel}'s MenuItemContainer). */
public class MenuItemModel extends ModelElement {
	public MenuItemModel(ModelRepository repository) {
		super(repository);
	}
}
