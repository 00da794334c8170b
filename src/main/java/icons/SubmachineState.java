/*
 * Model element fixed to type SubmachineState2 by both constructors. SUBMACHINE is the key of the
 * property that refers to the state machine it runs.
 */
package icons;

/**
 * A submachine state (model type "SubmachineState2"): a state that runs a state machine, which it
 * refers to through its "submachine" property.
 */
public class SubmachineState extends ModelElement {

	public static final String MODEL_TYPE = "SubmachineState2";

	public static final String SUBMACHINE = "submachine";

	public SubmachineState() {
		setModelType(MODEL_TYPE);
	}

	public SubmachineState(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
