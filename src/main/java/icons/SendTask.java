/*
 * Model element fixed to type BPSendTask: the no-argument constructor sets the type afterwards,
 * while the other passes it to the superclass together with a repository.
 */
package icons;

/**
 * The send type of a BPMN task: the task sends a message (model type "BPSendTask").
 */
public class SendTask extends ModelElement {

	public static final String MODEL_TYPE = "BPSendTask";

	public SendTask() {
		setModelType(MODEL_TYPE);
	}

	public SendTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
