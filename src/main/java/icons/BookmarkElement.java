/*
 * Bookmark model element that stores a reference to the marked element under the "element"
 * property.
 */
package icons;

/**
 * A bookmark (model type "Bookmark"): a named mark on a model element of the project, kept in a
 * bookmark folder.
 */
public class BookmarkElement extends ModelElement {
	public static final String MODEL_TYPE = "Bookmark";
	/** The property holding the marked element. */
	public static final String ELEMENT_PROPERTY = "element";

	public BookmarkElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The marked element, or null when it is gone. */
	public ModelElement2 getBookmarkedElement() {
		return getModelPropertyAsMetaModelElement(ELEMENT_PROPERTY);
	}

	public void setBookmarkedElement(ModelElement2 element) {
		setModelPropertyAsMetaModelElement(ELEMENT_PROPERTY, element);
	}
}
