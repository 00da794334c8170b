/*
 * Flow object whose only property of its own is an owned trigger element. The no-argument
 * constructor sets just the model type, while the other also passes the repository to
 * ModelElement.
 */
package icons;

/**
 * A BPMN intermediate event, thrown or caught while a process runs (model type "BPIntermediateEvent"). Its trigger is an owned element under "trigger" whose model type says
 * what it is (e.g. a "BPTimerTrigger" element); an event without one is a plain event.
 */
public class IntermediateEvent extends ModelElement implements FlowObject {

	public static final String MODEL_TYPE = "BPIntermediateEvent";
	public static final String TRIGGER = "trigger";

	public IntermediateEvent() {
		setModelType(MODEL_TYPE);
	}

	public IntermediateEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The trigger of the event, or null when none is set. */
	public ModelElement getKind() {
		ModelElement2 trigger = getModelPropertyAsCompositeMetaModelElement(TRIGGER);
		// Returns the trigger's meta model element rather than the stored element itself; null
		// when no trigger is stored.
		return trigger == null ? null : trigger.getMetaModelElement();
	}

	public void setTrigger(ModelElement2 trigger) {
		setModelPropertyAsCompositeMetaModelElement(TRIGGER, trigger);
	}

}
