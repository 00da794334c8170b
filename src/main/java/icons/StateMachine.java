/*
 * Model element whose only rule is its model type "StateMachine", set directly or passed to
 * ModelElement along with a repository.
 */
package icons;

/**
 * A state machine (model type "StateMachine"). A state machine without views of its own is shown
 * through a submachine state that uses it (its "submachine" reference).
 */
public class StateMachine extends ModelElement {

	public static final String MODEL_TYPE = "StateMachine";

	public StateMachine() {
		setModelType(MODEL_TYPE);
	}

	public StateMachine(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
