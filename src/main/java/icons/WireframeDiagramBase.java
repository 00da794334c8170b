/*
 * Keeps an ordered list of state elements, a lazily made root-state presentation and an optional
 * editing state. getEditingState falls back to the root, and performOperation hands that state to
 * callers that send a "GetEditingState" request. getStateIndex walks the root presentation's tree
 * and then the plain state list to build a lookup by id. Adding or removing a state marks the
 * diagram dirty; the legacy and retaining-state flags are only stored here.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wireframe diagrams (Android, iOS, desktop, web): a diagram that accepts its
 * platform's wireframe element types and holds the states of the wireframe (WFDState elements),
 * the first of which is the root state. A legacy wireframe (made before states existed) is shown
 * read-only in compatibility mode. While "retaining state" is on, the canvas keeps the shown state
 * when the diagram is refreshed.
 */
public abstract class WireframeDiagramBase extends DiagramElement3 {

	/** Model type of the wireframe states. */
	public static final String STATE_TYPE = "WFDState";

	/**
	 * Order matters: index 0 is the owner used when the root presentation is first built.
	 */
	private final List<ModelElement2> states = new ArrayList<ModelElement2>();
	/**
	 * Built once by getRootState(true) and then cached, so states added or reordered later do not
	 * change its owner unless setRootState replaces it.
	 */
	private ComponentFactory2 rootState;
	/**
	 * Null means the root state is the one being edited.
	 */
	private ComponentFactory2 editingState;
	private boolean legacy;
	private boolean retainingState;

	/**
	 * @param diagramType the wireframe diagram type, e.g. "WFWebDiagram"
	 * @param elementTypes the wireframe element types the diagram accepts
	 * @param restrict when true only elementTypes are accepted
	 */
	protected WireframeDiagramBase(String diagramType, String[] elementTypes, boolean restrict) {
		super(diagramType, elementTypes, restrict);
	}

	/** The states of this wireframe in order; the first is the root state. */
	public ModelElement2[] getStates() {
		return states.toArray(new ModelElement2[states.size()]);
	}

	public void addState(ModelElement2 state) {
		// Null and already present states are ignored, and only a real change marks the diagram
		// dirty.
		if (state != null && !states.contains(state)) {
			states.add(state);
			markDirty();
		}
	}

	public void removeState(ModelElement2 state) {
		// remove returns false for an absent or null state, so nothing is marked dirty then.
		if (states.remove(state)) {
			markDirty();
		}
	}

	public int getStateCount() {
		return states.size();
	}

	/**
	 * The presentation of the root state (the first state); with create true it is made when
	 * missing.
	 */
	public ComponentFactory2 getRootState(boolean create) {
		if (rootState == null && create) {
			// With no states the root presentation gets a null owner and a null model root, but it
			// is still made.
			ModelElement2 owner = states.isEmpty() ? null : states.get(0);
			// The model root comes from the owner's repository; a missing owner or repository
			// leaves it null.
			ModelRoot root = owner == null || owner.getModelRepository() == null ? null : owner.getModelRepository().getRoot();
			rootState = new ComponentFactory2(owner, root, this);
		}
		return rootState;
	}

	/** Same as {@link #getRootState(boolean)}. */
	public ComponentFactory2 getRoot(boolean create) {
		return getRootState(create);
	}

	public void setRootState(ComponentFactory2 rootState) {
		this.rootState = rootState;
	}

	public boolean isLegacy() {
		return legacy;
	}

	public void setLegacy(boolean legacy) {
		this.legacy = legacy;
	}

	public boolean isRetainingState() {
		return retainingState;
	}

	public void setRetainingState(boolean retainingState) {
		this.retainingState = retainingState;
	}

	/**
	 * The states of this wireframe by id: each state element under its own id, and under the id
	 * of the model its components live in (the container id of their element keys), where the
	 * state nearest the root answers for a model that several states share.
	 */
	public ElementLookup getStateIndex() {
		ElementLookup index = new ElementLookup();
		ComponentFactory2 root = getRootState(false);
		if (root != null) {
			indexState(root, index);
		}
		for (ModelElement2 state : states) {
			// States never reached through the presentation tree are still indexed under their own
			// id, unless the walk already registered that id.
			if (state instanceof StateElement && !index.contains(state.getId())) {
				index.register(state.getId(), state);
			}
		}
		return index;
	}

	/**
	 * Walks depth first, each state before its children, so for a model id shared by several
	 * states the one reached first keeps it; a state's own id is registered on every visit.
	 */
	private static void indexState(ComponentFactory2 state, ElementLookup index) {
		if (state.getOwner() instanceof StateElement) {
			ModelElement2 owner = state.getOwner();
			String modelId = state.getModelRoot() != null ? state.getModelRoot().getId() : null;
			if (modelId != null && !index.contains(modelId)) {
				index.register(modelId, owner);
			}
			index.register(owner.getId(), owner);
		}
		// Children are visited even when this presentation's owner is not a StateElement.
		for (ComponentFactory2 child : state.getStates()) {
			indexState(child, index);
		}
	}

	/** The state being edited: the one set, else the root state (null when there is none yet). */
	public ComponentFactory2 getEditingState() {
		return editingState != null ? editingState : getRootState(false);
	}

	public void setEditingState(ComponentFactory2 editingState) {
		this.editingState = editingState;
	}

	/** Answers "GetEditingState" with the state being edited. */
	@Override
	public boolean performOperation(String operation, Object request) {
		// Other operations, or this operation with a request of another type, go to the
		// superclass.
		if ("GetEditingState".equals(operation) && request instanceof EditingStateRequest) {
			((EditingStateRequest) request).setEditingState(getEditingState());
			return true;
		}
		return super.performOperation(operation, request);
	}
}
