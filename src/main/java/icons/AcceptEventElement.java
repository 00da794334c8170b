/*
 * Fixes the model type at construction, either directly or through the repository constructor, and
 * stores the trigger under the "trigger" composite property.
 */
package icons;

/**
 * An accept event action (model type "AcceptEventAction"): it waits for its trigger event, which
 * it holds as a part ("trigger").
 */
public class AcceptEventElement extends ModelElement {

	public static final String MODEL_TYPE = "AcceptEventAction";
	public static final String TRIGGER = "trigger";

	public AcceptEventElement() {
		setModelType(MODEL_TYPE);
	}

	public AcceptEventElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The event accepted, or null. */
	public ModelElement2 getTrigger() {
		return getModelPropertyAsCompositeMetaModelElement(TRIGGER);
	}

	public boolean setTrigger(ModelElement2 trigger) {
		// The result of the composite setter is passed on unchanged.
		return setModelPropertyAsCompositeMetaModelElement(TRIGGER, trigger);
	}
}
