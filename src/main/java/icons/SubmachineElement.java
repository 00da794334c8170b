/*
 * Model element of type SubmachineState whose deferred events are held in the deferrableEvents
 * property. The repository constructor passes the type to the superclass, while the no-argument
 * one sets it after construction.
 */
package icons;

/**
 * A submachine state (model type "SubmachineState"): a state that runs another state machine and,
 * like any state, keeps the events it defers.
 */
public class SubmachineElement extends ModelElement {

	public static final String MODEL_TYPE = "SubmachineState";
	public static final String DEFERRABLE_EVENTS = "deferrableEvents";

	public SubmachineElement() {
		setModelType(MODEL_TYPE);
	}

	public SubmachineElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The events the state defers; an empty collection is made when there is none. */
	public ElementCollection getMetaModelElements() {
		return getModelPropertyAsMetaModelElementCollection(DEFERRABLE_EVENTS, true);
	}
}
