/*
 * Model element of type "BPDSimulacianDetails" that holds a reference to a profile group in the
 * property "profileGroupRef". The getter gives back that reference only when it is a
 * ProfileGroupRef.
 */
package icons;

/**
 * The simulation settings of a business process diagram (model type "BPDSimulacianDetails"):
 * its profile group (property "profileGroup") and the reference to that group's properties.
 */
public class SimulationDetails extends ModelElement {

	public static final String MODEL_TYPE = "BPDSimulacianDetails";
	public static final String PROFILE_GROUP_REF = "profileGroupRef";

	public SimulationDetails() {
		setModelType(MODEL_TYPE);
	}

	public SimulationDetails(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The reference to the properties of the profile group, or null. */
	public ProfileGroupRef getProfileGroupRef() {
		ModelElement2 ref = getModelPropertyAsMetaModelElement(PROFILE_GROUP_REF);
		// A property holding an element of any other type is reported as null, the same as no
		// reference.
		return ref instanceof ProfileGroupRef ? (ProfileGroupRef) ref : null;
	}

	public void setProfileGroupRef(ProfileGroupRef ref) {
		setModelPropertyAsMetaModelElement(PROFILE_GROUP_REF, ref);
	}
}
