/*
 * A flow object whose model type is fixed to "BPEmbeddedSubProcess". It is set directly or through
 * the superclass constructor that takes a repository.
 */
package icons;

/**
 * The embedded type of a BPMN sub-process: its activities are part of the parent process (model type "BPEmbeddedSubProcess").
 */
public class EmbeddedSubProcess extends ModelElement implements FlowObject {

	public static final String MODEL_TYPE = "BPEmbeddedSubProcess";

	public EmbeddedSubProcess() {
		setModelType(MODEL_TYPE);
	}

	public EmbeddedSubProcess(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
