/*
 * Gives typed access to a wireframe web label element. The caption collection is read from the
 * stored property and, on request, created or rewrapped and stored back. Line spacing, the
 * hyperlink flag and the empty-text colour are read as plain values through the inherited helpers,
 * using keys defined here or on WebLabel.
 */
package icons;

/**
 * A wireframe web label (model type "WFWebLabel"): its captions (the "instances" it owns), the
 * spacing between their lines, whether they show as a hyperlink, and the background colour of
 * empty text (the model defaults until set).
 */
public class WebLabelModel extends WireframeWidgetElement {

	public static final String MODEL_TYPE = "WFWebLabel";
	public static final String INSTANCES = "instances";
	public static final String EMPTY_TEXT_BACKGROUND_COLOR = "emptyTextBackgroundColor";

	public WebLabelModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * The captions; null when there are none yet, unless create is set (then an empty collection
	 * is made and kept).
	 */
	public InstanceCollection getInstanceCollection(boolean create) {
		ElementCollection value = getModelPropertyAsCompositeMetaModelElementCollection(INSTANCES, false);
		if (value instanceof InstanceCollection) {
			return (InstanceCollection) value;
		}
		// Null is returned only when nothing is stored and create is false; a stored collection of
		// another type is converted below even when create is false.
		if (value == null && !create) {
			return null;
		}
		// A collection of another type is passed into a new InstanceCollection, which is stored in
		// its place, so later calls return it straight from the instanceof check.
		InstanceCollection instances = value == null ? new InstanceCollection() : new InstanceCollection(value);
		setCollection(INSTANCES, instances);
		return instances;
	}

	/** Replaces the captions (null removes them all). */
	public void setInstanceCollection(InstanceCollection instances) {
		setCollection(INSTANCES, instances);
	}

	public int getLineSpacingValue() {
		return intValue(WebLabel.lineSpacingKey);
	}

	public boolean getHyperlinkValue() {
		return booleanValue(WebLabel.hyperlinkKey);
	}

	/** The background colour of empty text as 0xRRGGBB. */
	public int getEmptyTextBackgroundRgb() {
		return intValue(EMPTY_TEXT_BACKGROUND_COLOR);
	}
}
