/*
 * Sets the independent sub-process model type on a new element, either alone or by passing the
 * repository to the ModelElement constructor.
 */
package icons;

/**
 * The independent type of a BPMN sub-process: it calls a process of its own (model type "BPIndependentSubProcess").
 */
public class IndependentSubProcess extends ModelElement {

	public static final String MODEL_TYPE = "BPIndependentSubProcess";

	public IndependentSubProcess() {
		setModelType(MODEL_TYPE);
	}

	public IndependentSubProcess(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
