/*
 * Model element of type "Category" that gives stereotype access without making the collection when
 * asked not to.
 */
package icons;

/**
 * A category by which elements are classified (stereotype "Category"); model type "Category".
 */
public class CategoryElement extends ModelElement {

	public static final String MODEL_TYPE = "Category";

	public CategoryElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The stereotypes; with create false, null when the element has none. */
	public StereotypeHolder getCategoryStereotypes(boolean create) {
		// Only with create false is the collection looked up first; otherwise getStereotypeHolder
		// answers directly.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}
}
