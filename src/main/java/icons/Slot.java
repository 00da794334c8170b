/*
 * Model element of type SLOT that links to a defining feature and holds collections of values,
 * stereotypes and sync mapping models. It also holds a tagged value container and a quality score
 * and reason. The collection getters share one pattern: they read the property without creating
 * it, and return null when it is absent and create is false. A stored plain list of the wrong type
 * is wrapped in the expected collection class and stored back, so later calls get the typed one
 * directly. getFeature and setFeature are aliases of the defining-feature accessors.
 */
package icons;

/**
 * A slot of an instance specification: the value given to one feature (its defining feature,
 * referenced) of the instantiated classifier. Model type "Slot".
 */
public class Slot extends ModelElement implements InstanceModelTypes {

	public static final String DEFINING_FEATURE_PROPERTY = "definingFeature";
	public static final String VALUES_PROPERTY = "values", SYNC_MAPPING_MODELS_PROPERTY = "syncMappingModels",
			TAGGED_VALUES_PROPERTY = "taggedValues", QUALITY_SCORE_PROPERTY = "qualityScore",
			QUALITY_REASON_PROPERTY = "qualityReason";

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

	/** The slot's stereotypes are reached by name through an {@link ActionHandler}. */
	@Override
	public ModelProperty getModelPropertyByName(String name) {
		// Only the stereotypes name is special; a new ActionHandler is made on each such call, and
		// every other name goes to the superclass.
		if (STEREOTYPES_PROPERTY.equals(name)) {
			return new ActionHandler(this, STEREOTYPES_PROPERTY, "Stereotypes", true, new String[] { "Stereotype" });
		}
		return super.getModelPropertyByName(name);
	}

	/** Same as {@link #getDefiningFeature()}. */
	public ModelElement2 getFeature() {
		return getDefiningFeature();
	}

	/** Same as {@link #setDefiningFeature(ModelElement2)}. */
	public boolean setFeature(ModelElement2 feature) {
		return setDefiningFeature(feature);
	}

	/** The values given to the feature; made on first use when create is true, else null until then. */
	public ValueSpecificationCollection getValues(boolean create) {
		// Read with create false so that a plain list can be found and wrapped before anything new
		// is made.
		ElementCollection current = getModelPropertyAsCompositeMetaModelElementCollection(VALUES_PROPERTY, false);
		if (current instanceof ValueSpecificationCollection) {
			return (ValueSpecificationCollection) current;
		}
		// With create true and nothing stored, the code below wraps a null current into a new
		// empty value collection.
		if (current == null && !create) {
			return null;
		}
		// A plain list (e.g. as loaded) is taken over by a value collection.
		ValueSpecificationCollection values = new ValueSpecificationCollection(current);
		// Storing the wrapper replaces the plain list, so the next call takes the instanceof
		// branch above.
		setCollection(VALUES_PROPERTY, values);
		return values;
	}

	/** The stereotypes applied to the slot (see {@link #getStereotypeHolder()}); null while it has none, unless create is true. */
	public ModelElementCollection getStereotypeList(boolean create) {
		// The stereotype property is only checked here; getStereotypeHolder is reached only when
		// stereotypes exist or create is true.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}

	/** The models the slot is mapped to by a sync; made on first use when create is true, else null until then. */
	public ModelElementCollection getSyncMappingModels(boolean create) {
		// Unlike getValues, create is passed straight to the read, so the property may be made
		// here.
		ElementCollection current = getModelPropertyAsMetaModelElementCollection(SYNC_MAPPING_MODELS_PROPERTY, create);
		// A null or already typed collection is returned as it is; only other list types are
		// wrapped and stored.
		if (current == null || current instanceof ModelElementCollection) {
			return (ModelElementCollection) current;
		}
		ModelElementList models = new ModelElementList(current);
		setCollection(SYNC_MAPPING_MODELS_PROPERTY, models);
		return models;
	}

	/** The container of the slot's tagged values, or null. */
	public TaggedValueContainer getTaggedValues() {
		ModelElement2 container = getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES_PROPERTY);
		// A stored element that is not a TaggedValueContainer is reported as null.
		return container instanceof TaggedValueContainer ? (TaggedValueContainer) container : null;
	}

	public boolean setTaggedValues(TaggedValueContainer taggedValues) {
		return setModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES_PROPERTY, taggedValues);
	}

	/** The quality score, -1 when the slot has none. */
	public int getQualityScore() {
		// The property is checked as a string first so that an unset score gives -1 instead of the
		// int read's default; a stored 0 still gives 0.
		return getModelPropertyAsString(QUALITY_SCORE_PROPERTY) == null ? -1 : getModelPropertyAsInt(QUALITY_SCORE_PROPERTY);
	}

	public boolean setQualityScore(int qualityScore) {
		return setModelPropertyAsInt(QUALITY_SCORE_PROPERTY, qualityScore);
	}

	/** Why the slot got its quality score, or null. */
	public String getQualityReason() {
		return getModelPropertyAsString(QUALITY_REASON_PROPERTY);
	}

	public boolean setQualityReason(String qualityReason) {
		return setModelPropertyAsString(QUALITY_REASON_PROPERTY, qualityReason);
	}
}
