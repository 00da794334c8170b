/*
 * Wraps the holder element that holderIn finds or makes under the owner; AndroidMenuModel reaches
 * it only through of.
 */
package icons;

/**
 * The rows of a Android wireframe menu: the children of a child element ("AndroidMenuItemContainer") of the
 * {@link AndroidMenuModel}, so they are saved with it.
 */
public class AndroidMenuItemContainer extends MetaModelElementContainer {
	public static final String MODEL_TYPE = "AndroidMenuItemContainer";

	public AndroidMenuItemContainer(ModelElement holder) {
		super(holder);
	}

	/** The container of the owner; made when there is none and create is true, else null. */
	static AndroidMenuItemContainer of(ModelElement owner, boolean create) {
		// Each call builds a fresh wrapper, so two calls give two objects; a missing holder gives
		// null rather than a wrapper.
		ModelElement holder = holderIn(owner, MODEL_TYPE, create);
		return holder == null ? null : new AndroidMenuItemContainer(holder);
	}
}
