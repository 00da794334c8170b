/*
 * Model element wrapper for a wireframe spinner, built with or without a repository. It reads its
 * text and empty-text background colour through the inherited stringValue and intValue lookups.
 */
package icons;

/**
 * The model element of a spinner on a desktop wireframe ("WFDesktopSpinner"): its text and the
 * background colour of its empty text, the model defaults until set.
 */
public class TextFieldBinding extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFDesktopSpinner";
	public static final String TEXT = "text";
	public static final String EMPTY_TEXT_BACKGROUND_COLOR = "emptyTextBackgroundColor";

	public TextFieldBinding() {
		super(MODEL_TYPE);
	}

	public TextFieldBinding(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getText() {
		return stringValue(TEXT);
	}

	/** The background colour of empty text as 0xRRGGBB. */
	public int getEmptyTextBackgroundRgb() {
		// E.g. 0x336699 has red 0x33, green 0x66 and blue 0x99.
		return intValue(EMPTY_TEXT_BACKGROUND_COLOR);
	}
}
