/*
 * The model element of type "RESTResponse", made by RestMessageElement with that type and a
 * repository.
 */
package icons;

/** The response of a REST resource (see {@link RestMessageElement}). */
public class ResponseElement extends RestMessageElement {

	public static final String MODEL_TYPE = "RESTResponse";

	public ResponseElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
