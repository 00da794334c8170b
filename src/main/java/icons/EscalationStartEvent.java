/*
 * Model element whose model type is always BPEscalationTrigger, whether it is built alone or
 * inside a repository.
 */
package icons;

/**
 * An escalation trigger of a BPMN event (model type "BPEscalationTrigger").
 */
public class EscalationStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPEscalationTrigger";

	public EscalationStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public EscalationStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
