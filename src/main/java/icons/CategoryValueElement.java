/*
 * Model element of type "CategoryValue" that gives stereotype access without making the
 * stereotypes collection when asked not to.
 */
package icons;

/**
 * A value of a category given to a classified element (stereotype "CategoryValue"); model type
 * "CategoryValue".
 */
public class CategoryValueElement extends ModelElement {

	public static final String MODEL_TYPE = "CategoryValue";

	public CategoryValueElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The stereotypes; with create false, null when the element has none. */
	public StereotypeHolder getCategoryValueStereotypes(boolean create) {
		// Only with create false is the collection looked up first; otherwise getStereotypeHolder
		// answers directly.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}
}
