/*
 * Each getter checks whether the property exists as a string. If it does, the getter reads it; if
 * not, it returns the TextFieldState default. A property set to an empty string therefore counts
 * as set and hides the default.
 */
package icons;

/**
 * The model element of an iOS text field on a wireframe ("WFIOSTextField"), shown by
 * {@link SearchField}: its text, whether it is a search field, and its placeholder, read from the
 * element's properties. A property never set reads as the default (see TextFieldState).
 */
public class SearchFieldSchema extends ModelElement {

	public static final String MODEL_TYPE = "WFIOSTextField";

	public SearchFieldSchema() {
		setModelType(MODEL_TYPE);
	}

	public SearchFieldSchema(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	private boolean isSet(String name) {
		return getModelPropertyAsString(name) != null;
	}

	public String getText() {
		return isSet(SearchField.TEXT_KEY) ? getModelPropertyAsString(SearchField.TEXT_KEY) : TextFieldState.DEFAULT_TEXT;
	}

	public boolean isSearchField() {
		// The boolean is read only when the property exists, so a missing flag gives
		// DEFAULT_SEARCH_FIELD rather than false.
		return isSet(SearchField.SEARCH_FIELD_KEY) ? getModelPropertyAsBoolean(SearchField.SEARCH_FIELD_KEY)
				: TextFieldState.DEFAULT_SEARCH_FIELD;
	}

	public String getPlaceholder() {
		return isSet(SearchField.PLACEHOLDER_KEY) ? getModelPropertyAsString(SearchField.PLACEHOLDER_KEY)
				: TextFieldState.DEFAULT_PLACEHOLDER;
	}
}
