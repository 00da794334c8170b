/*
 * Creates the task reference element: the no-argument constructor only sets the model type, and
 * the other hands the type and the repository to ModelElement.
 */
package icons;

/**
 * The reference type of a BPMN task: the task stands for another task (model type "BPReferenceTask").
 */
public class ReferenceTask extends ModelElement {

	public static final String MODEL_TYPE = "BPReferenceTask";

	public ReferenceTask() {
		setModelType(MODEL_TYPE);
	}

	public ReferenceTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
