/*
 * Describes the cancel result of a BPMN end event; it has no properties of its own, only the model
 * type, optionally with a repository.
 */
package icons;

/**
 * A cancel result of a BPMN end event: the transaction is cancelled (model type "BPCancelResult").
 */
public class CancelEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPCancelResult";

	public CancelEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	public CancelEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
