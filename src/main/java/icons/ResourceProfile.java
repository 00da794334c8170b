/*
 * A model element of type "BPSimResourceProfile" that points to one SimResource through its
 * "resource" property.
 */
package icons;

/**
 * What a simulation profile sets for one simulation resource (model type "BPSimResourceProfile").
 */
public class ResourceProfile extends ModelElement {

	public static final String MODEL_TYPE = "BPSimResourceProfile";
	public static final String RESOURCE = "resource";

	/**
	 * Sets only the model type; the other constructor also hands the repository to ModelElement.
	 */
	public ResourceProfile() {
		setModelType(MODEL_TYPE);
	}

	public ResourceProfile(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The resource the profile is for, or null. */
	public SimResource getResource() {
		ModelElement2 resource = getModelPropertyAsMetaModelElement(RESOURCE);
		// A property holding anything other than a SimResource, or nothing, gives null.
		return resource instanceof SimResource ? (SimResource) resource : null;
	}

	public void setResource(SimResource resource) {
		setModelPropertyAsMetaModelElement(RESOURCE, resource);
	}
}
