package icons;

/**
 * A REST resource of the model: an operation of a REST API that REST documentation and code are
 * generated from. Its cardinality tells how many items one call serves: 0 for a resource that the
 * model provides itself, other values for the resources it consumes.
 */
public class RestResource extends RestResourceElement {
	public static final String MODEL_TYPE = "RestResource";

	public RestResource() {
		setModelType(MODEL_TYPE);
	}

	public RestResource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getCardinality() {
		return getModelPropertyAsInt("cardinality");
	}

	public void setCardinality(int value) {
		setModelPropertyAsInt("cardinality", value);
	}
}
