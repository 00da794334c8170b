package icons;

/**
 * The model element of a scroll bar on a desktop wireframe ("WFDesktopScrollBar"): its
 * orientation, scroll range and selected background color, read from the element's properties. A
 * property never set reads as the scroll bar's default (see ScrollBarFormat, ModelDefaults).
 */
public class ScrollBarBinding extends ModelElement {

	public static final String MODEL_TYPE = "WFDesktopScrollBar";

	public ScrollBarBinding() {
		setModelType(MODEL_TYPE);
	}

	public ScrollBarBinding(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	private int intOr(String name, int fallback) {
		return getModelPropertyAsString(name) != null ? getModelPropertyAsInt(name) : fallback;
	}

	public int getOrientation() {
		return intOr(ScrollBarProperties.PROP_ORIENTATION, ScrollBarFormat.DEFAULT_ORIENTATION);
	}

	public int getMinScrollPosition() {
		return intOr(ScrollBarProperties.PROP_MIN_SCROLL_POSITION, ScrollBarFormat.DEFAULT_MIN_SCROLL_POSITION);
	}

	public int getMaxScrollPosition() {
		return intOr(ScrollBarProperties.PROP_MAX_SCROLL_POSITION, ScrollBarFormat.DEFAULT_MAX_SCROLL_POSITION);
	}

	/** The selected background color as an int RGB (see ScrollBarProperties.writeFormat). */
	public int getSelectedBackgroundRgb() {
		return intOr("selectedBackgroundColor",
				((Long) ModelDefaults.getDefaultValue(MODEL_TYPE, "selectedBackgroundColor")).intValue());
	}
}
