/*
 * A ModelElement that stores its style names as a string-array model property under the key
 * styleNames. Both constructors set the model type; the one that takes a repository also passes it
 * to the superclass.
 */
package icons;

/**
 * The styles of a report designer project (model type "RDStyleRepository"): the names of the
 * paragraph styles its reports use.
 */
public class StyleRepositoryModel extends ModelElement {

	public static final String MODEL_TYPE = "RDStyleRepository";
	public static final String STYLE_NAMES = "styleNames";

	/** The styles a new repository starts with. */
	public static final String[] DEFAULT_STYLE_NAMES = { "Title", "Heading 1", "Heading 2", "Heading 3", "Heading 4", "Normal", "Caption", "Table Header", "Table Content" };

	public StyleRepositoryModel() {
		setModelType(MODEL_TYPE);
	}

	public StyleRepositoryModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The style names, or null when none are set. */
	public String[] getStyleNames() {
		// Returns whatever setStyleNames last stored; it never falls back to DEFAULT_STYLE_NAMES.
		return getModelPropertyAsStringArray(STYLE_NAMES);
	}

	public void setStyleNames(String[] names) {
		setModelPropertyAsStringArray(STYLE_NAMES, names);
	}
}
