/*
 * Declares the model element type for a BPMN compensation end result; both constructors tag the
 * element with MODEL_TYPE.
 */
package icons;

/**
 * A compensation result of a BPMN end event: compensation is asked for (model type "BPCompensationResult").
 */
public class CompensationEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPCompensationResult";

	public CompensationEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	/**
	 * This constructor passes the type to the superclass together with the repository, instead of
	 * setting it afterwards.
	 */
	public CompensationEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
