/*
 * Models a wireframe state whose own property, stateScenarios, is a list of StateScenario elements
 * kept in step with the generic property accessors. setStateScenarios moves the back-references of
 * every listed id from the old list to the new one, binds the new list to this owner, marks the
 * element modified and fires a property change. Saving writes the list when present. Loading reads
 * only ids in r_load and keeps them in loaded; r_postLoad then builds the list and installs it
 * through setStateScenarios, so references are wired once all elements exist.
 */
package icons;

/**
 * A state of a wireframe (model type "WFDState"): one variant of the screen. The storyboards that
 * show the wireframe in this state are reached through its state scenarios.
 */
public class StateElement extends ModelElement implements DiagramState, MetaClass {

	public static final String MODEL_TYPE = "WFDState";
	public static final String STATE_SCENARIOS = "stateScenarios";

	/**
	 * Null until created on demand or set; bound to this element through its property reference.
	 */
	private StateScenarioList stateScenarios;

	public StateElement() {
		setModelType(MODEL_TYPE);
	}

	public StateElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The events the state defers (read from imported state models); made empty when missing. */
	public ElementCollection getMetaModelElements() {
		return getModelPropertyAsMetaModelElementCollection("deferrableEvents", true);
	}

	/** The state scenarios as a plain element collection; same list as getStateScenarios(create). */
	public ElementCollection getElementCollection(boolean create) {
		return getStateScenarios(create);
	}

	/** The state scenarios; with create true an empty list is made when there is none. */
	public StateScenarioList getStateScenarios(boolean create) {
		// Without create a missing list gives null; a created list is bound to this element, but
		// no back-references or change event follow, since it starts empty.
		if (stateScenarios == null && create) {
			stateScenarios = new StateScenarioList();
			stateScenarios.r_setPropertyReference(this, STATE_SCENARIOS);
		}
		return stateScenarios;
	}

	public void setStateScenarios(StateScenarioList value) {
		StateScenarioList old = stateScenarios;
		// Setting the same list again does nothing and fires no change.
		if (old == value) {
			return;
		}
		// One property reference serves both to drop the old ids' back-references and to add the
		// new ones.
		PropertyReference reference = getOrCreatePropertyReferencedBy(STATE_SCENARIOS);
		if (old != null) {
			for (MetaModelId id : old.toMetaModelIDArray()) {
				// Null ids are skipped.
				if (id != null) {
					id.removeReferencedBy(reference);
				}
			}
			// The old list is detached from this element before the new one is bound.
			old.r_clearPropertyReference();
		}
		stateScenarios = value;
		if (value != null) {
			for (MetaModelId id : value.toMetaModelIDArray()) {
				if (id != null) {
					id.addReferencedBy(reference);
				}
			}
			value.r_setPropertyReference(this, STATE_SCENARIOS);
		}
		modified();
		r_firePropertyChange(STATE_SCENARIOS, old, value);
		r_updateTicketFromProject();
	}

	@Override
	public ElementCollection getModelPropertyAsMetaModelElementCollection(String name, boolean create) {
		if (STATE_SCENARIOS.equals(name)) {
			return getStateScenarios(create);
		}
		return super.getModelPropertyAsMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection value) {
		if (STATE_SCENARIOS.equals(name)) {
			// A generic collection is wrapped in a new StateScenarioList, so setStateScenarios
			// always sees a new list; null clears the property.
			setStateScenarios(value == null ? null : new StateScenarioList(value));
			return true;
		}
		return super.setModelPropertyAsMetaModelElementCollection(name, value);
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if (STATE_SCENARIOS.equals(name)) {
			// Describes the property as a collection that accepts only WFDStateScenario elements.
			return new CollectionProperty(this, STATE_SCENARIOS, "State Scenarios", true, new String[] { StateScenario.MODEL_TYPE });
		}
		return super.getModelPropertyByName(name);
	}

	// ---------------------------------------------------------------- persistence

	/** Lists read by r_load, until r_postLoad resolves their elements. */
	private final java.util.Map<String, ModelElementList> loaded = new java.util.HashMap<String, ModelElementList>();

	@Override
	protected JsonObject r_save(SaveContext context) throws java.io.IOException {
		JsonObject json = super.r_save(context);
		// A missing list writes nothing, so a later load finds no ids and leaves stateScenarios
		// null.
		if (stateScenarios != null) {
			r_saveSetProperty(json, context, STATE_SCENARIOS, stateScenarios, false);
		}
		return json;
	}

	@Override
	protected void r_load(JsonObject json, LoadSession session) throws java.io.IOException, LoadException {
		super.r_load(json, session);
		MetaModelId[] stateScenariosIds = r_loadGetPropertyAsMetaModelElementArray(json, session, STATE_SCENARIOS, null, false);
		if (stateScenariosIds != null) {
			// Only the ids are kept here, because their elements may not be loaded yet.
			loaded.put(STATE_SCENARIOS, new ModelElementList(session, stateScenariosIds, false, null, STATE_SCENARIOS));
		}
	}

	@Override
	protected void r_postLoad(LoadSession session) {
		super.r_postLoad(session);
		if (loaded.containsKey(STATE_SCENARIOS)) {
			ModelElementList list = loaded.get(STATE_SCENARIOS);
			// Resolves the ids now that the whole session has been read.
			list.r_dataLoaded();
			StateScenarioList value = new StateScenarioList(list);
			value.setComposite(false);
			// Clearing the field first makes setStateScenarios start from null, so it adds
			// back-references for every loaded id and has no old list to detach.
			stateScenarios = null;
			setStateScenarios(value);
		}
		// Emptied so that a later load starts without stale lists.
		loaded.clear();
	}
}
