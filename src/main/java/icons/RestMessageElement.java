package icons;

/** A request or response of a REST resource: its body type name, header and example. */
public abstract class RestMessageElement extends ModelElement {

	protected RestMessageElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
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
