/*
 * Wraps the holder element that holderIn finds or makes under the owner with type MODEL_TYPE,
 * which gives typed access to a menu's rows.
 */
package icons;

/**
 * The rows of a desktop wireframe menu: the children of a child element ("MenuItemContainer") of the
 * {@link MenuModel}, so they are saved with it.
 */
public class MenuItemContainer extends MetaModelElementContainer {
	public static final String MODEL_TYPE = "MenuItemContainer";

	public MenuItemContainer(ModelElement holder) {
		super(holder);
	}

	/** The container of the owner; made when there is none and create is true, else null. */
	static MenuItemContainer of(ModelElement owner, boolean create) {
		ModelElement holder = holderIn(owner, MODEL_TYPE, create);
		// Each call makes a new wrapper; only the holder element is shared between wrappers.
		return holder == null ? null : new MenuItemContainer(holder);
	}
}
