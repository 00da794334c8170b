package icons;

/**
 * What REST documentation and checks read of a REST resource ({@link RestResource} is the model
 * class): its path, HTTP method type (0 GET, 1 PUT, 2 POST, 3 DELETE), its request and response
 * (made on first use) and its parameters.
 */
public class RestResourceElement extends ModelElement {

	public RestResourceElement() {
	}

	public RestResourceElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public String getPath() {
		return getModelPropertyAsString("path");
	}

	public int getMethodType() {
		return getModelPropertyAsInt("methodType");
	}

	public RequestElement getRequest() {
		ModelElement2 request = getModelPropertyAsCompositeMetaModelElement("request");
		if (!(request instanceof RequestElement)) {
			request = new RequestElement(getModelRepository());
			setModelPropertyAsCompositeMetaModelElement("request", request);
		}
		return (RequestElement) request;
	}

	public ResponseElement getResponse() {
		ModelElement2 response = getModelPropertyAsCompositeMetaModelElement("response");
		if (!(response instanceof ResponseElement)) {
			response = new ResponseElement(getModelRepository());
			setModelPropertyAsCompositeMetaModelElement("response", response);
		}
		return (ResponseElement) response;
	}

	/** The parameter container; with create false, null when the resource has none. */
	public ParameterContainer getParameterContainer(boolean create) {
		ModelElement2 container = getModelPropertyAsCompositeMetaModelElement("parameterContainer");
		if (container instanceof ParameterContainer) {
			return (ParameterContainer) container;
		}
		if (!create) {
			return null;
		}
		ParameterContainer created = new ParameterContainer(getModelRepository());
		setModelPropertyAsCompositeMetaModelElement("parameterContainer", created);
		return created;
	}
}
