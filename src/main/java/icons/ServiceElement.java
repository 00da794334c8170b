/*
 * Model element of type Port whose stereotype holder can be requested without creating one.
 */
package icons;

/**
 * A port of a participant through which it offers a service (stereotype "Service") or asks for
 * one (stereotype "Request"); model type "Port".
 */
public class ServiceElement extends ModelElement {

	public static final String MODEL_TYPE = "Port";

	public ServiceElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The stereotypes; with create false, null when the element has none. */
	public StereotypeHolder getServiceStereotypes(boolean create) {
		// With create false, the stereotypes property is queried with false, and null is returned
		// when that query gives null; in every other case getStereotypeHolder is returned.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}
}
