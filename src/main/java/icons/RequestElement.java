/*
 * REST request element that differs from its base only in the model type "RESTRequest" it passes
 * up with the repository.
 */
package icons;

/** The request of a REST resource (see {@link RestMessageElement}). */
public class RequestElement extends RestMessageElement {

	public static final String MODEL_TYPE = "RESTRequest";

	public RequestElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
