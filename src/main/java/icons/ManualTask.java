/*
 * A model element preset to the BPManualTask type. The no-argument constructor sets the type after
 * the superclass is built, while the other passes the type and repository to the superclass
 * together.
 */
package icons;

/**
 * The manual type of a BPMN task: a person does the task without software (model type "BPManualTask").
 */
public class ManualTask extends ModelElement {

	public static final String MODEL_TYPE = "BPManualTask";

	public ManualTask() {
		setModelType(MODEL_TYPE);
	}

	public ManualTask(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
