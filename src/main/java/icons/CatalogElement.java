/*
 * Model element of type "Catalog" that gives stereotype access without making the collection when
 * asked not to.
 */
package icons;

/**
 * A catalog holding categories and their values (stereotype "Catalog"); model type "Catalog".
 */
public class CatalogElement extends ModelElement {

	public static final String MODEL_TYPE = "Catalog";

	public CatalogElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The stereotypes; with create false, null when the element has none. */
	public StereotypeHolder getCatalogStereotypes(boolean create) {
		// Only with create false is the collection looked up first; otherwise getStereotypeHolder
		// answers directly.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}
}
