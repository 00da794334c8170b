/*
 * A model element whose type is set to "BPReceiveTask" in both constructors, directly or through
 * the super constructor with a repository.
 */
package icons;

/**
 * The receive type of a BPMN task: the task waits for a message (model type "BPReceiveTask").
 */
public class ReceiveTask extends ModelElement {

	public static final String MODEL_TYPE = "BPReceiveTask";

	public ReceiveTask() {
		setModelType(MODEL_TYPE);
	}

	public ReceiveTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
