/*
 * Shape of a BPMN data object that records, by id, which state the object is shown in. getState
 * turns the id into the state element through the repository of the shape's model element.
 */
package icons;

/**
 * The shape of a BPMN data object. A shape may show its data object in one of its states; it
 * keeps the id of that state.
 */
public class BpDataObjectElement extends ComponentState {

	public static final String STATE_ID = "stateId";

	public BpDataObjectElement() {
		super("BPDataObject");
	}

	/** A shape of another BPMN data element that can be shown in a state. */
	protected BpDataObjectElement(String shapeType) {
		super(shapeType);
	}

	public String getStateId() {
		return getPropertyValue(STATE_ID);
	}

	/** Shows the data object in the state of the id (null: in no particular state). */
	public void setStateId(String stateId) {
		setPropertyValue(STATE_ID, stateId);
	}

	/** The state shown, or null (also when it was deleted). */
	public BpState getState() {
		String id = getStateId();
		ModelElement2 element = getModelElement();
		// Any missing link (no id, no model element, or no repository) gives null instead of a
		// lookup.
		ModelRepository repository = id == null || element == null ? null : element.getModelRepository();
		ModelElement2 state = repository == null ? null : repository.getElementById(id);
		// An id that names something other than a BpState, or a state marked deleted, also gives
		// null, so a stale id never yields a state.
		return state instanceof BpState && !state.isDeleted() ? (BpState) state : null;
	}

	/** Same as {@link #getState()}. */
	public BpState getBpState() {
		return getState();
	}

	/** Same as {@link #getState()}. */
	public ModelElement2 getStateElement() {
		return getState();
	}
}
