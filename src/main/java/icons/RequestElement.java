package icons;

/** The request of a REST resource: its body type name, header and example. */
public class RequestElement extends ModelElement {

	public static final String MODEL_TYPE = "RESTRequest";

	public RequestElement(ModelRepository repository) {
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
