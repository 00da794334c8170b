/*
 * Model element pointing at a profile group's properties; getProperties reads that reference and
 * can build the target on demand.
 */
package icons;

/**
 * The reference of simulation settings to the properties of their profile group (model type
 * "BPSimProfileGroupRef").
 */
public class ProfileGroupRef extends ModelElement {

	public static final String MODEL_TYPE = "BPSimProfileGroupRef";
	public static final String PROPERTIES = "properties";

	public ProfileGroupRef() {
		setModelType(MODEL_TYPE);
	}

	public ProfileGroupRef(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The properties of the group; with create true they are made (in this repository) when missing. */
	public ProfileGroupProperties getProperties(boolean create) {
		ModelElement2 properties = getModelPropertyAsMetaModelElement(PROPERTIES);
		// A reference to an element of any other class is treated the same as a missing one.
		if (properties instanceof ProfileGroupProperties) {
			return (ProfileGroupProperties) properties;
		}
		if (!create) {
			return null;
		}
		// The new properties are added as this element's child before the reference is set, so the
		// target is owned here and sits in the same repository.
		ProfileGroupProperties made = new ProfileGroupProperties(getModelRepository());
		addChild(made);
		setModelPropertyAsMetaModelElement(PROPERTIES, made);
		return made;
	}
}
