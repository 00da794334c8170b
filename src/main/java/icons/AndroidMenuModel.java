/*
 * Lets callers reach the menu's row container from the model element, handing the lookup or
 * creation to AndroidMenuItemContainer.of.
 */
package icons;

/** Model element of an Android wireframe menu ("WFAndroidMenu"): it keeps its rows (AndroidMenuItemModels). */
public class AndroidMenuModel extends ModelElement {
	public AndroidMenuModel(ModelRepository repository) {
		super(repository);
	}

	/** The rows of the menu; the container is made when there is none and create is true, else null. */
	public AndroidMenuItemContainer getAndroidMenuItemContainer(boolean create) {
		return AndroidMenuItemContainer.of(this, create);
	}
}
