/*
 * Describes the cancel trigger of a BPMN intermediate event; it has no properties of its own, only
 * its model type, optionally registered with a repository.
 */
package icons;

/**
 * A cancel trigger of a BPMN intermediate event on a transaction sub-process (model type "BPCancelTrigger").
 */
public class CancelEventDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPCancelTrigger";

	public CancelEventDefinition() {
		setModelType(MODEL_TYPE);
	}

	public CancelEventDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
