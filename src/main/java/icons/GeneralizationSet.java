/*
 * Exposes the stored properties of a generalization set. Its member generalizations come back as a
 * meta model element collection and its power type as a single reference. The covering and
 * disjoint flags are booleans. All are read through ModelElement's property accessors under fixed
 * property names.
 */
package icons;

/**
 * A generalization set (model type "GeneralizationSet"): a group of generalizations of one general
 * classifier. It says whether the specific classifiers cover every instance of the general one
 * (covering: complete, else incomplete) and whether they share no instances (disjoint, else
 * overlapping), and may name a power type whose instances are the specific classifiers.
 */
public class GeneralizationSet extends ModelElement {

	public static final String MODEL_TYPE = "GeneralizationSet";

	public GeneralizationSet(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The generalizations in the set; null until one is added. */
	public ModelElementCollection getGeneralizations() {
		return getModelPropertyAsMetaModelElementCollection("generalizations");
	}

	/** The classifier whose instances are the specific classifiers of the set, or null. */
	public ModelElement2 getPowerType() {
		return getModelPropertyAsMetaModelElement("powerType");
	}

	public boolean isCovering() {
		// The two flags are stored separately, so any of the four combinations can be held.
		return getModelPropertyAsBoolean("covering");
	}

	public boolean isDisjoint() {
		return getModelPropertyAsBoolean("disjoint");
	}
}
