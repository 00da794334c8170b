/*
 * Adds nothing to ComponentInsert except narrowing the item type, so only menu rows can be passed.
 */
package icons;

/** Puts a row of a wireframe list or menu (a AndroidMenuItemState) back into its list after a change added it. */
public class AndroidMenuItemInsert extends ComponentInsert {
	public AndroidMenuItemInsert(AndroidMenuItemState item, ComponentFactory2 factory, ChangeSet changes) {
		super(item, factory, changes);
	}
}
