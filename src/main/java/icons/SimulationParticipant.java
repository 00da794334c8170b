/*
 * Model element of type "BPSimProfile" that owns a composite collection of resource profiles. The
 * collection lives under the property "resourceProfiles" and is handed out wrapped in a
 * ResourceProfileCollection.
 */
package icons;

/**
 * A profile of a simulation (model type "BPSimProfile"), listed in the "profiles" of a profile
 * group: the resource profiles it gives, one per simulation resource it sets.
 */
public class SimulationParticipant extends ModelElement {

	public static final String MODEL_TYPE = "BPSimProfile";
	public static final String RESOURCE_PROFILES = "resourceProfiles";

	public SimulationParticipant() {
		setModelType(MODEL_TYPE);
	}

	public SimulationParticipant(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The resource profiles the participant owns; with create true an empty list is made when missing. */
	public ResourceProfileCollection getResourceProfiles(boolean create) {
		// With create false and nothing stored, this gives null and the method returns null.
		ElementCollection profiles = getModelPropertyAsCompositeMetaModelElementCollection(RESOURCE_PROFILES, create);
		// A new wrapper is made on every call around the same stored collection, so two calls give
		// different wrapper objects.
		return profiles == null ? null : new ResourceProfileCollection(profiles);
	}
}
