/*
 * Models a BPMN gateway whose gateway type is kept as a composite model property under
 * GATEWAY_TYPE. It implements GatewayModel's get and set over that property, and getKind unwraps
 * the stored type to its meta model element.
 */
package icons;

/**
 * A BPMN gateway (model type "BPGateway"). Its gateway type is an owned element whose model type
 * says how it splits and joins paths: "BPGatewayDataBasedXOR", "BPGatewayEventBasedXOR",
 * "BPGatewayOR", "BPGatewayComplex" or "BPGatewayAND".
 */
public class Gateway extends ModelElement implements GatewayModel, FlowObject {

	public static final String MODEL_TYPE = "BPGateway";
	public static final String GATEWAY_TYPE = "gatewayType";

	/**
	 * This form sets only the model type and passes no repository.
	 */
	public Gateway() {
		setModelType(MODEL_TYPE);
	}

	public Gateway(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public ModelElement2 getGatewayType() {
		return getModelPropertyAsCompositeMetaModelElement(GATEWAY_TYPE);
	}

	public void setGatewayType(ModelElement2 gatewayType) {
		setModelPropertyAsCompositeMetaModelElement(GATEWAY_TYPE, gatewayType);
	}

	/** The gateway type as an element, or null when none is set. */
	public ModelElement getKind() {
		ModelElement2 type = getGatewayType();
		// The null check lets a gateway that has no type return null here instead of failing.
		return type == null ? null : type.getMetaModelElement();
	}
}
