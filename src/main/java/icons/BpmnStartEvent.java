/*
 * Stores the start event's trigger as a composite property under the "trigger" key and reads it
 * back. getEventType answers with the meta model element of what setTrigger stored.
 */
package icons;

/**
 * A BPMN start event (model type "BPStartEvent"). Its trigger is an owned element under "trigger" whose model type says
 * what it is (e.g. a "BPMessageTrigger" element); an event without one is a plain event.
 */
public class BpmnStartEvent extends ModelElement implements FlowObject {

	public static final String MODEL_TYPE = "BPStartEvent";
	public static final String TRIGGER = "trigger";

	public BpmnStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public BpmnStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The trigger that starts the process, or null when none is set. */
	public ModelElement getEventType() {
		ModelElement2 trigger = getModelPropertyAsCompositeMetaModelElement(TRIGGER);
		// When no trigger is stored, this gives null instead of calling on a missing element.
		return trigger == null ? null : trigger.getMetaModelElement();
	}

	public void setTrigger(ModelElement2 trigger) {
		setModelPropertyAsCompositeMetaModelElement(TRIGGER, trigger);
	}
}
