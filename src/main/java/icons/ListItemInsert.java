/*
 * Passes the list item, factory and change set straight to ComponentInsert and adds no behaviour.
 */
package icons;

/** Puts a row of a wireframe list or menu (a ListItemState) back into its list after a change added it. */
public class ListItemInsert extends ComponentInsert {
	public ListItemInsert(ListItemState item, ComponentFactory2 factory, ChangeSet changes) {
		super(item, factory, changes);
	}
}
