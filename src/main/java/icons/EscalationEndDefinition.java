/*
 * Model element whose model type is always BPEscalationResult, whether it is built alone or inside
 * a repository.
 */
package icons;

/**
 * An escalation result of a BPMN end event (model type "BPEscalationResult").
 */
public class EscalationEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPEscalationResult";

	/**
	 * Without a repository the type is set after construction through setModelType.
	 */
	public EscalationEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	public EscalationEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
