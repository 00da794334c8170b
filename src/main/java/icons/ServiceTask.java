/*
 * Model element fixed to type BPServiceTask, built either without a repository, with the type set
 * afterwards, or with one, with the type passed to the superclass.
 */
package icons;

/**
 * The service type of a BPMN task: the task calls a service (model type "BPServiceTask").
 */
public class ServiceTask extends ModelElement {

	public static final String MODEL_TYPE = "BPServiceTask";

	public ServiceTask() {
		setModelType(MODEL_TYPE);
	}

	public ServiceTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
