package icons;

/** The response of a REST resource: its body type name, header and example. */
public class ResponseElement extends ModelElement {

	public static final String MODEL_TYPE = "RESTResponse";

	public ResponseElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getTypeName() {
		return getModelPropertyAsString("typeName");
	}

	public String getHeader() {
		return getModelPropertyAsString("header");
	}

	public String getExample() {
		return getModelPropertyAsString("example");
	}
}
