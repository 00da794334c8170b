/*
 * Creates the sub-process reference element: the no-argument constructor only sets the model type,
 * and the other passes the type with the repository to ModelElement.
 */
package icons;

/**
 * The reference type of a BPMN sub-process: it stands for another sub-process (model type "BPReferenceSubProcess").
 */
public class ReferenceSubProcess extends ModelElement {

	public static final String MODEL_TYPE = "BPReferenceSubProcess";

	public ReferenceSubProcess() {
		setModelType(MODEL_TYPE);
	}

	public ReferenceSubProcess(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
