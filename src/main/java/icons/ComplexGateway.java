/*
 * Declares the BPMN complex gateway element type; both constructors set MODEL_TYPE.
 */
package icons;

/**
 * The complex type of a BPMN gateway: an expression decides the paths (model type "BPGatewayComplex").
 */
public class ComplexGateway extends ModelElement {

	public static final String MODEL_TYPE = "BPGatewayComplex";

	public ComplexGateway() {
		setModelType(MODEL_TYPE);
	}

	public ComplexGateway(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
