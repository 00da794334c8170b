/*
 * Sets the model type to MODEL_TYPE in both constructors: the no-argument one through
 * setModelType, the other through the superclass together with a repository.
 */
package icons;

/**
 * The user type of a BPMN task: a person does the task with the help of software (model type "BPUserTask").
 */
public class UserTask extends ModelElement {

	public static final String MODEL_TYPE = "BPUserTask";

	public UserTask() {
		setModelType(MODEL_TYPE);
	}

	public UserTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
