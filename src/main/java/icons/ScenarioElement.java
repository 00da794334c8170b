/*
 * Models a storyboard with two list properties: frames, held as an owned (composite) list, and
 * state scenarios, held as references whose ids record this element as a referencer. Each list is
 * made lazily on request. It is replaced through a setter that unbinds the old list, binds the new
 * one, marks the element modified and fires a property change. The generic property accessors
 * expose each list under its name. Loading runs in two phases: r_load only parks the id arrays,
 * and r_postLoad resolves them and installs the lists through the setters.
 */
package icons;

/**
 * A storyboard (model type "WFScenario"): the frames it plays, in order (an owned collection), and
 * the state scenarios that tie it to wireframe states.
 */
public class ScenarioElement extends ModelElement {

	/**
	 * Serve both as JSON keys for persistence and as the names in property change events.
	 */
	public static final String MODEL_TYPE = "WFScenario";
	public static final String FRAMES = "frames";
	public static final String STATE_SCENARIOS = "stateScenarios";

	/**
	 * Null until requested with create or set; while held, it is bound to this element under
	 * FRAMES.
	 */
	private FrameList frames;
	private StateScenarioList stateScenarios;

	public ScenarioElement() {
		setModelType(MODEL_TYPE);
	}

	public ScenarioElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The frames; with create true an empty list is made when there is none. */
	public FrameList getFrameList(boolean create) {
		// The lazily made list is marked composite, so this element owns its frames.
		if (frames == null && create) {
			frames = new FrameList();
			frames.setComposite(true);
			frames.r_setPropertyReference(this, FRAMES);
		}
		return frames;
	}

	/** The frames as a plain element collection; same list as getFrameList(create). */
	public ElementCollection getElementCollection(boolean create) {
		return getFrameList(create);
	}

	public void setFrameList(FrameList value) {
		FrameList old = frames;
		// Setting the list already held does nothing: there is no modified mark and no event.
		if (old == value) {
			return;
		}
		// The outgoing list is unbound so it no longer refers to this element.
		if (old != null) {
			old.r_clearPropertyReference();
		}
		frames = value;
		if (value != null) {
			// Any list passed in is made composite, whatever it was before.
			value.setComposite(true);
			value.r_setPropertyReference(this, FRAMES);
		}
		// Order: mark modified, fire the change with the old and new lists, then update the
		// ticket.
		modified();
		r_firePropertyChange(FRAMES, old, value);
		r_updateTicketFromProject();
	}

	/** The state scenarios; with create true an empty list is made when there is none. */
	public StateScenarioList getStateScenarios(boolean create) {
		if (stateScenarios == null && create) {
			// Unlike frames, this list is not marked composite: it refers to state scenarios
			// without owning them.
			stateScenarios = new StateScenarioList();
			stateScenarios.r_setPropertyReference(this, STATE_SCENARIOS);
		}
		return stateScenarios;
	}

	/** The state scenarios as the ordered elements the storyboard plays; same list as getStateScenarios(create). */
	public MetaModel getMetaModel(boolean create) {
		return getStateScenarios(create);
	}

	public void setStateScenarios(StateScenarioList value) {
		StateScenarioList old = stateScenarios;
		if (old == value) {
			return;
		}
		// Both loops below share this one back-reference record for the STATE_SCENARIOS property.
		PropertyReference reference = getOrCreatePropertyReferencedBy(STATE_SCENARIOS);
		// Each id of the outgoing list drops this element as a referencer before the list is
		// unbound; null ids are skipped.
		if (old != null) {
			for (MetaModelId id : old.toMetaModelIDArray()) {
				if (id != null) {
					id.removeReferencedBy(reference);
				}
			}
			old.r_clearPropertyReference();
		}
		stateScenarios = value;
		if (value != null) {
			// Each id of the incoming list gets this element's back-reference, so removing and
			// adding stay balanced.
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
		// Only STATE_SCENARIOS is answered here; FRAMES goes through the composite accessor below,
		// and every other name goes to the superclass.
		if (STATE_SCENARIOS.equals(name)) {
			return getStateScenarios(create);
		}
		return super.getModelPropertyAsMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsMetaModelElementCollection(String name, ElementCollection value) {
		if (STATE_SCENARIOS.equals(name)) {
			// Wrapping in a new StateScenarioList means the setter's same-list check never skips
			// the update; null clears the property, and true reports the name as handled.
			setStateScenarios(value == null ? null : new StateScenarioList(value));
			return true;
		}
		return super.setModelPropertyAsMetaModelElementCollection(name, value);
	}

	@Override
	public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String name, boolean create) {
		// Frames are served only through the composite accessors, matching the composite flag
		// their list carries.
		if (FRAMES.equals(name)) {
			return getFrameList(create);
		}
		return super.getModelPropertyAsCompositeMetaModelElementCollection(name, create);
	}

	@Override
	public boolean setModelPropertyAsCompositeMetaModelElementCollection(String name, ElementCollection value) {
		if (FRAMES.equals(name)) {
			// A new FrameList is always passed, so the setter rebinds and fires even for an equal
			// collection; null clears the frames.
			setFrameList(value == null ? null : new FrameList(value));
			return true;
		}
		return super.setModelPropertyAsCompositeMetaModelElementCollection(name, value);
	}

	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if (FRAMES.equals(name)) {
			// Describes frames as an owned collection of StoryboardFrame elements, with undelete
			// info so removed frames can be restored.
			return new CompositeCollectionProperty(this, FRAMES, "Frames", true, new String[] { StoryboardFrame.MODEL_TYPE },
					getCompositeModelPropertyUndeleteInfo(FRAMES));
		}
		if (STATE_SCENARIOS.equals(name)) {
			// Describes state scenarios as a plain (non-owning) collection of StateScenario
			// elements.
			return new CollectionProperty(this, STATE_SCENARIOS, "State Scenarios", true, new String[] { StateScenario.MODEL_TYPE });
		}
		return super.getModelPropertyByName(name);
	}

	@Override
	protected java.util.List<String> getModelPropertyNames() {
		java.util.List<String> names = super.getModelPropertyNames();
		// Each name is added only when the superclass list lacks it, so neither appears twice.
		if (!names.contains(FRAMES)) {
			names.add(FRAMES);
		}
		if (!names.contains(STATE_SCENARIOS)) {
			names.add(STATE_SCENARIOS);
		}
		return names;
	}

	// ---------------------------------------------------------------- persistence

	/** Lists read by r_load, until r_postLoad resolves their elements. */
	private final java.util.Map<String, ModelElementList> loaded = new java.util.HashMap<String, ModelElementList>();

	@Override
	protected JsonObject r_save(SaveContext context) throws java.io.IOException {
		JsonObject json = super.r_save(context);
		// An absent list is left out of the JSON entirely; the last argument is true for frames
		// and false for state scenarios, matching how each list is held.
		if (frames != null) {
			r_saveSetProperty(json, context, FRAMES, frames, true);
		}
		if (stateScenarios != null) {
			r_saveSetProperty(json, context, STATE_SCENARIOS, stateScenarios, false);
		}
		return json;
	}

	@Override
	protected void r_load(JsonObject json, LoadSession session) throws java.io.IOException, LoadException {
		super.r_load(json, session);
		// Only ids are read here; they become elements in r_postLoad, and until then the lists
		// wait in loaded.
		MetaModelId[] framesIds = r_loadGetPropertyAsMetaModelElementArray(json, session, FRAMES, null, true);
		// A null array means the property was not in the JSON, so nothing is parked and the field
		// keeps its state.
		if (framesIds != null) {
			loaded.put(FRAMES, new ModelElementList(session, framesIds, true, null, FRAMES));
		}
		MetaModelId[] stateScenariosIds = r_loadGetPropertyAsMetaModelElementArray(json, session, STATE_SCENARIOS, null, false);
		if (stateScenariosIds != null) {
			loaded.put(STATE_SCENARIOS, new ModelElementList(session, stateScenariosIds, false, null, STATE_SCENARIOS));
		}
	}

	@Override
	protected void r_postLoad(LoadSession session) {
		super.r_postLoad(session);
		if (loaded.containsKey(FRAMES)) {
			ModelElementList list = loaded.get(FRAMES);
			// Resolves the parked ids to elements before the typed list wraps them.
			list.r_dataLoaded();
			FrameList value = new FrameList(list);
			value.setComposite(true);
			// Clearing the field first makes the setter treat this as a first assignment: nothing
			// earlier is unbound, and the new list is bound and announced.
			frames = null;
			setFrameList(value);
		}
		if (loaded.containsKey(STATE_SCENARIOS)) {
			ModelElementList list = loaded.get(STATE_SCENARIOS);
			list.r_dataLoaded();
			StateScenarioList value = new StateScenarioList(list);
			value.setComposite(false);
			// Cleared for the same reason as frames; the setter then records this element as
			// referencer on every loaded id.
			stateScenarios = null;
			setStateScenarios(value);
		}
		// Emptied so a later r_postLoad without a new r_load installs nothing a second time.
		loaded.clear();
	}
}
