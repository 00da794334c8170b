/*
 * Relationship element of model type "Connector" whose stereotypes can be read without creating
 * them.
 */
package icons;

/**
 * A connector between two ports (stereotype "ServiceChannel" when it joins a request to a
 * service); model type "Connector".
 */
public class ChannelElement extends Relationship {

	public static final String MODEL_TYPE = "Connector";

	public ChannelElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The stereotypes; with create false, null when the element has none. */
	public StereotypeHolder getChannelStereotypes(boolean create) {
		// With create false the stereotype collection is only checked, so an element without one
		// gets null and no holder is requested.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}
}
