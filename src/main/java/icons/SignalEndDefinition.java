/*
 * Model element that creates itself with the model type "BPSignalResult", either alone or in a
 * repository.
 */
package icons;

/**
 * A signal result of a BPMN end event: the process ends by broadcasting a signal (model type "BPSignalResult").
 */
public class SignalEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPSignalResult";

	public SignalEndDefinition() {
		// The no-repository constructor sets the model type after construction; the other passes
		// it to the superclass.
		setModelType(MODEL_TYPE);
	}

	public SignalEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
