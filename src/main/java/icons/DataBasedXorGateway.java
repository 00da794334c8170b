/*
 * Model element whose type is always BPGatewayDataBasedXOR. The no-argument constructor sets the
 * type afterwards, while the other passes it, with the repository, to the superclass.
 */
package icons;

/**
 * The data-based exclusive (XOR) type of a BPMN gateway: one outgoing path is chosen by its condition (model type "BPGatewayDataBasedXOR").
 */
public class DataBasedXorGateway extends ModelElement {

	public static final String MODEL_TYPE = "BPGatewayDataBasedXOR";

	public DataBasedXorGateway() {
		setModelType(MODEL_TYPE);
	}

	public DataBasedXorGateway(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
