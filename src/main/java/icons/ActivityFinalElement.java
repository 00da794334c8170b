/*
 * An element typed ActivityFinalNode whose deferrable events are read as a collection that is
 * created on demand.
 */
package icons;

/**
 * An activity final node (model type "ActivityFinalNode"), read from files that hold it as a final
 * state: it keeps the state's activities and the events it defers.
 */
public class ActivityFinalElement extends ModelElement {

	public static final String MODEL_TYPE = "ActivityFinalNode";
	public static final String DEFERRABLE_EVENTS = "deferrableEvents";

	/**
	 * This form sets the model type without a repository, unlike the other constructor.
	 */
	public ActivityFinalElement() {
		setModelType(MODEL_TYPE);
	}

	public ActivityFinalElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The events the node defers; an empty collection is made when there is none. */
	public ElementCollection getMetaModelElements() {
		return getModelPropertyAsMetaModelElementCollection(DEFERRABLE_EVENTS, true);
	}
}
