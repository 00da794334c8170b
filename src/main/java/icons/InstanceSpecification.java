/*
 * Model element whose three properties are read and written through the inherited ModelElement
 * accessors, keyed by the InstanceModelTypes names. Owned parts go through the composite accessors
 * and referenced ones through the plain ones.
 */
package icons;

/**
 * An instance of one or more classifiers: its slots (owned, one per feature given a value), the
 * classifiers it instantiates (referenced) and an optional specification of how to compute it
 * (owned). Model type "InstanceSpecification".
 */
public class InstanceSpecification extends ModelElement implements InstanceModelTypes {

	public InstanceSpecification(ModelRepository repository) {
		super(INSTANCE_SPECIFICATION, repository);
	}

	/** The slots, or null when it has none yet. */
	public SlotList getSlots() {
		return getModelPropertyAsCompositeMetaModelElementCollection(SLOTS_PROPERTY);
	}

	/** The slots list, made when create is set and there is none. */
	public SlotList getSlots(boolean create) {
		return (SlotList) getModelPropertyAsCompositeMetaModelElementCollection(SLOTS_PROPERTY, create);
	}

	/** The classifiers instantiated, or null when none are set. */
	public SlotList getClassifiers() {
		return (SlotList) getModelPropertyAsMetaModelElementCollection(CLASSIFIERS_PROPERTY, false);
	}

	/**
	 * With create true the collection is made when missing, as getSlots(true) does for the slots.
	 */
	public SlotList getClassifiers(boolean create) {
		return (SlotList) getModelPropertyAsMetaModelElementCollection(CLASSIFIERS_PROPERTY, create);
	}

	/** The specification of the instance, or null. */
	public SpecificationElement getSpecification() {
		ModelElement2 value = getModelPropertyAsMetaModelElement(SPECIFICATION_PROPERTY);
		// Any other kind of element stored under the property reads as null rather than failing
		// the cast; an empty property also gives null.
		return value instanceof SpecificationElement ? (SpecificationElement) value : null;
	}

	public boolean setSpecification(SpecificationElement specification) {
		// Returns whatever the inherited setter reports, unchanged.
		return setModelPropertyAsMetaModelElement(SPECIFICATION_PROPERTY, specification);
	}
}
