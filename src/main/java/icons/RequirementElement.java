/*
 * Keeps a requirement's stereotype holder in a field and its tagged values in a composite model
 * property. The generic collection calls for "stereotypes" are routed to that field, so both paths
 * see one holder. Changing the holder moves each stereotype's referenced-by link from the old
 * holder to the new one before the change is fired. Loading takes two steps: r_load stores the
 * saved stereotype ids, and r_postLoad later resolves them and installs them through
 * setStereotypes.
 */
package icons;

/**
 * A requirement (model type "Requirement"): its stereotypes, which bring their tag definitions,
 * and the tagged values it owns.
 */
public class RequirementElement extends ModelElement {

	public static final String MODEL_TYPE = "Requirement";
	public static final String STEREOTYPES = "stereotypes";
	public static final String TAGGED_VALUES = "taggedValues";

	/**
	 * Null until the holder is asked for with creation, set, or loaded. r_save writes nothing
	 * while it is null.
	 */
	private StereotypeHolder stereotypes;

	public RequirementElement() {
		setModelType(MODEL_TYPE);
	}

	public RequirementElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The stereotypes, made (empty) when there are none yet. */
	public StereotypeHolder getStereotypes() {
		if (stereotypes == null) {
			stereotypes = new StereotypeHolder();
			// The new holder is tied back to this element under STEREOTYPES, just as
			// setStereotypes does for a holder it installs.
			stereotypes.r_setPropertyReference(this, STEREOTYPES);
		}
		return stereotypes;
	}

	/** The stereotypes; without create null when there are none yet. */
	public StereotypeHolder getStereotypes(boolean create) {
		return create ? getStereotypes() : stereotypes;
	}

	/** Replaces the stereotypes, moving the references from the old stereotypes to the new ones. */
	public void setStereotypes(StereotypeHolder value) {
		StereotypeHolder old = stereotypes;
		// Setting the same holder again fires nothing, and passing null when there is no holder is
		// also a no-op.
		if (old == value) {
			return;
		}
		// Both the unlinking of the old ids and the linking of the new ids use this element's
		// single referenced-by entry for STEREOTYPES.
		PropertyReference reference = getOrCreatePropertyReferencedBy(STEREOTYPES);
		if (old != null) {
			for (MetaModelId id : old.toMetaModelIDArray()) {
				if (id != null) {
					id.removeReferencedBy(reference);
				}
			}
			// The old holder is cut loose from this element only after its ids have been unlinked.
			old.r_clearPropertyReference();
		}
		stereotypes = value;
		if (value != null) {
			for (MetaModelId id : value.toMetaModelIDArray()) {
				if (id != null) {
					id.addReferencedBy(reference);
				}
			}
			value.r_setPropertyReference(this, STEREOTYPES);
		}
		// The element is marked modified and listeners are told only once the field and the links
		// hold the new holder.
		modified();
		r_firePropertyChange(STEREOTYPES, old, value);
		r_updateTicketFromProject();
	}

	/** The tagged values this requirement owns; the container is made when there is none yet. */
	public TaggedValueContainer getTaggedValues() {
		ModelElement2 container = getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES);
		// A missing container is made only when the element has a repository. With no repository
		// and no container, the result is null.
		if (!(container instanceof TaggedValueContainer) && getModelRepository() != null) {
			container = getModelRepository().createElement("TaggedValueContainer");
			setModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES, container);
		}
		return (TaggedValueContainer) container;
	}

	/** The tagged value of the name this requirement owns; null when it has none. */
	public TaggedValue getTaggedValue(String name) {
		ModelElement2 container = getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES);
		// Unlike getTaggedValues, this never makes a container, so a lookup leaves the requirement
		// unchanged.
		ModelElement value = container instanceof TaggedValueContainer ? ((TaggedValueContainer) container).getChildByName(name) : null;
		return value instanceof TaggedValue ? (TaggedValue) value : null;
	}

	@Override
	public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create) {
		if (STEREOTYPES.equals(name)) {
			return create ? getStereotypes() : stereotypes;
		}
		return super.getModelPropertyAsMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection value) {
		if (STEREOTYPES.equals(name)) {
			// The collection is handed to a new StereotypeHolder, so the stored holder is always a
			// different object from the one passed in.
			setStereotypes(value == null ? null : new StereotypeHolder(value));
			return true;
		}
		return super.setModelPropertyAsMetaModelElementCollection(name, value);
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if (STEREOTYPES.equals(name)) {
			// A new property description is made on every call.
			return new ActionHandler(this, STEREOTYPES, "Stereotypes", true, new String[] { "Stereotype" });
		}
		return super.getModelPropertyByName(name);
	}

	// ---------------------------------------------------------------- persistence

	/** Lists read by r_load, until r_postLoad resolves their elements. */
	private final java.util.Map<String, ModelElementList> loaded = new java.util.HashMap<String, ModelElementList>();

	@Override
	protected JsonObject r_save(SaveContext context) throws java.io.IOException {
		JsonObject json = super.r_save(context);
		if (stereotypes != null) {
			r_saveSetProperty(json, context, STEREOTYPES, stereotypes, false);
		}
		return json;
	}

	@Override
	protected void r_load(JsonObject json, LoadSession session) throws java.io.IOException, LoadException {
		super.r_load(json, session);
		// Only a stereotype list that was actually saved is kept for r_postLoad.
		MetaModelId[] stereotypesIds = r_loadGetPropertyAsMetaModelElementArray(json, session, STEREOTYPES, null, false);
		if (stereotypesIds != null) {
			loaded.put(STEREOTYPES, new ModelElementList(session, stereotypesIds, false, null, STEREOTYPES));
		}
	}

	@Override
	protected void r_postLoad(LoadSession session) {
		super.r_postLoad(session);
		if (loaded.containsKey(STEREOTYPES)) {
			ModelElementList list = loaded.get(STEREOTYPES);
			// The ids are resolved to elements first; the holder is then built from them and
			// marked non-composite.
			list.r_dataLoaded();
			StereotypeHolder value = new StereotypeHolder(list);
			value.setComposite(false);
			// Clearing the field first makes setStereotypes treat this as a first install. There
			// are no old links to remove, and the same-holder early return cannot trigger.
			stereotypes = null;
			setStereotypes(value);
		}
		// Emptied so that a later r_postLoad does not install the stereotypes again.
		loaded.clear();
	}
}
