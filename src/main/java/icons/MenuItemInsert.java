/*
 * Passes the row, factory and change set straight to ComponentInsert, which does all the work.
 */
package icons;

/** Puts a row of a wireframe list or menu (a MenuItemState) back into its list after a change added it. */
public class MenuItemInsert extends ComponentInsert {
	public MenuItemInsert(MenuItemState item, ComponentFactory2 factory, ChangeSet changes) {
		super(item, factory, changes);
	}
}
