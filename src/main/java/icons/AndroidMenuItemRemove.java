/*
 * Adds nothing to ComponentRemove except narrowing the item to a menu row, and it always passes
 * null as the second argument.
 */
package icons;

/** Takes a row of a wireframe list or menu (a AndroidMenuItemState) out of its list after a change deleted it. */
public class AndroidMenuItemRemove extends ComponentRemove {
	public AndroidMenuItemRemove(AndroidMenuItemState item, ComponentFactory2 factory, ChangeSet changes) {
		super(item, null, factory, changes);
	}
}
