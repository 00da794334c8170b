package icons;

/**
 * A slot of an instance specification: the value given to one feature (its defining feature,
 * referenced) of the instantiated classifier. Model type "Slot".
 */
public class Slot extends ModelElement implements InstanceModelTypes {

	public static final String DEFINING_FEATURE_PROPERTY = "definingFeature";

	public Slot(ModelRepository repository) {
		super(SLOT, repository);
	}

	/** The feature this slot gives a value to, or null. */
	public ModelElement2 getDefiningFeature() {
		return getModelPropertyAsMetaModelElement(DEFINING_FEATURE_PROPERTY);
	}

	public boolean setDefiningFeature(ModelElement2 feature) {
		return setModelPropertyAsMetaModelElement(DEFINING_FEATURE_PROPERTY, feature);
	}
}
