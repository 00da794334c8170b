/*
 * A model element fixed to the type BPErrorResult; the two constructors differ only in whether a
 * repository is given.
 */
package icons;

/**
 * An error result of a BPMN end event: the process ends by throwing an error (model type "BPErrorResult").
 */
public class ErrorEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPErrorResult";

	public ErrorEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	public ErrorEndDefinition(ModelRepository repository) {
		// The repository form passes the type to the base constructor instead of setting it
		// afterwards.
		super(MODEL_TYPE, repository);
	}
}
