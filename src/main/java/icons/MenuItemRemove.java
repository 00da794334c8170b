/*
 * Hands the row to ComponentRemove with a null second argument, together with the factory and the
 * change set.
 */
package icons;

/** Takes a row of a wireframe list or menu (a MenuItemState) out of its list after a change deleted it. */
public class MenuItemRemove extends ComponentRemove {
	public MenuItemRemove(MenuItemState item, ComponentFactory2 factory, ChangeSet changes) {
		super(item, null, factory, changes);
	}
}
