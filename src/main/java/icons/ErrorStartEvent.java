/*
 * A model element fixed to the type BPErrorTrigger; both constructors give it that type, and one
 * also takes a repository.
 */
package icons;

/**
 * An error trigger of a BPMN event: the event catches an error (model type "BPErrorTrigger").
 */
public class ErrorStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPErrorTrigger";

	public ErrorStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public ErrorStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
