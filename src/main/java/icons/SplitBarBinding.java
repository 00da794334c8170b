/*
 * Model element for a desktop wireframe split bar, whose orientation is read from its stored
 * properties.
 */
package icons;

/**
 * The model element of a split bar on a desktop wireframe ("WFDesktopSplitBar"): its orientation,
 * read from the element's properties. Never set, it reads as the split bar's default (see
 * SplitBarFormat).
 */
public class SplitBarBinding extends ModelElement {

	public static final String MODEL_TYPE = "WFDesktopSplitBar";

	public SplitBarBinding() {
		setModelType(MODEL_TYPE);
	}

	public SplitBarBinding(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getOrientation() {
		// The string lookup tests whether the property exists at all, so an unset orientation
		// gives SplitBarFormat.DEFAULT_ORIENTATION and not the int reader's result for a missing
		// key.
		return getModelPropertyAsString(SplitBarProperties.PROP_ORIENTATION) != null
				? getModelPropertyAsInt(SplitBarProperties.PROP_ORIENTATION) : SplitBarFormat.DEFAULT_ORIENTATION;
	}
}
