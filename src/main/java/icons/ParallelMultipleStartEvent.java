/*
 * Represents the parallel multiple trigger element. The no-argument constructor sets the model
 * type afterwards, while the other passes it, with the repository, to the base constructor.
 */
package icons;

/**
 * A parallel multiple trigger of a BPMN event: all of several triggers (model type "BPParallelMultipleTrigger").
 */
public class ParallelMultipleStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPParallelMultipleTrigger";

	public ParallelMultipleStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public ParallelMultipleStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
