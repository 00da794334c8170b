/*
 * Sets the model type BPTerminateResult in both constructors, directly or through the repository
 * constructor; it holds no state of its own.
 */
package icons;

/**
 * A terminate result of a BPMN end event: all activities of the process stop (model type "BPTerminateResult").
 */
public class TerminateEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPTerminateResult";

	public TerminateEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	public TerminateEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
