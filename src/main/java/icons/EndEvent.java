/*
 * A flow object with the fixed model type "BPEndEvent". Its result is stored as an owned composite
 * element under the "trigger" property. setTrigger stores that element, and getKind reads it back
 * and returns its meta model element.
 */
package icons;

/**
 * A BPMN end event; the result it gives is kept under the same "trigger" key as the triggers of other events (model type "BPEndEvent"). Its trigger is an owned element under "trigger" whose model type says
 * what it is (e.g. a "BPTerminateResult" element); an event without one is a plain event.
 */
public class EndEvent extends ModelElement implements FlowObject {

	public static final String MODEL_TYPE = "BPEndEvent";
	public static final String TRIGGER = "trigger";

	public EndEvent() {
		setModelType(MODEL_TYPE);
	}

	public EndEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The result of the event, or null when none is set. */
	public ModelElement getKind() {
		ModelElement2 trigger = getModelPropertyAsCompositeMetaModelElement(TRIGGER);
		// Returns null when no trigger is stored. Otherwise it returns the trigger's meta model
		// element, not the stored trigger itself.
		return trigger == null ? null : trigger.getMetaModelElement();
	}

	public void setTrigger(ModelElement2 trigger) {
		setModelPropertyAsCompositeMetaModelElement(TRIGGER, trigger);
	}
}
