/*
 * Passes the item, factory and change set to ComponentRemove, with null as its second argument.
 */
package icons;

/** Takes a row of a wireframe list or menu (a ListItemState) out of its list after a change deleted it. */
public class ListItemRemove extends ComponentRemove {
	public ListItemRemove(ListItemState item, ComponentFactory2 factory, ChangeSet changes) {
		super(item, null, factory, changes);
	}
}
