/*
 * Represents a parallel gateway element. Both constructors give it the MODEL_TYPE constant; one
 * also passes a repository to the base constructor.
 */
package icons;

/**
 * The parallel (AND) type of a BPMN gateway: all paths are taken or awaited (model type "BPGatewayAND").
 */
public class ParallelGateway extends ModelElement {

	public static final String MODEL_TYPE = "BPGatewayAND";

	public ParallelGateway() {
		setModelType(MODEL_TYPE);
	}

	public ParallelGateway(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
