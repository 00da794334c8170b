/*
 * Adds nothing to ModelElement; it only gives menu rows a type of their own.
 */
package icons;

/** Model element of a row of a Android wireframe menu (kept in the {@link AndroidMenuModel}'s AndroidMenuItemContainer). */
public class AndroidMenuItemModel extends ModelElement {
	public AndroidMenuItemModel(ModelRepository repository) {
		super(repository);
	}
}
