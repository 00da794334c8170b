/*
 * Tags a model element with the gateway type, either alone or by handing the repository to the
 * ModelElement constructor.
 */
package icons;

/**
 * The inclusive (OR) type of a BPMN gateway: every outgoing path whose condition holds is taken (model type "BPGatewayOR").
 */
public class InclusiveGateway extends ModelElement {

	public static final String MODEL_TYPE = "BPGatewayOR";

	public InclusiveGateway() {
		setModelType(MODEL_TYPE);
	}

	public InclusiveGateway(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
