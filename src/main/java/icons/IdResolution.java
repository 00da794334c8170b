/*
 * Converts diagram states and wireframe diagrams to ids with null-safe getters, and resolves ids
 * back to them through the selection state's owner and repository. The result holds found and
 * value. A null id is a found absence, a missing owner, repository or element is NOT_FOUND, and an
 * element of the wrong class is also NOT_FOUND. resolveStates builds on resolveState, so one
 * failing id fails the whole array.
 */
package icons;

/**
 * Turns selection states and diagrams into ids and back. A resolution is found when the id is
 * null (the value was absent: value null) or names an element of the right kind in the
 * selection owner's repository; otherwise found is false.
 */
public final class IdResolution {

	public final boolean found;

	public final Object value;

	private IdResolution(boolean found, Object value) {
		this.found = found;
		this.value = value;
	}

	/**
	 * One shared instance is enough because it holds no element.
	 */
	private static final IdResolution NOT_FOUND = new IdResolution(false, null);

	public static String stateId(DiagramState state) {
		return state == null ? null : state.getId();
	}

	/** Null gives null; each state gives its id, in order. */
	public static String[] stateIds(DiagramState[] states) {
		if (states == null) {
			return null;
		}
		String[] ids = new String[states.length];
		for (int i = 0; i < states.length; i++) {
			// Null states give null ids, so the array keeps its length and positions.
			ids[i] = stateId(states[i]);
		}
		return ids;
	}

	public static String diagramId(WireframeDiagramBase diagram) {
		return diagram == null ? null : diagram.getId();
	}

	private static ModelRepository repositoryOf(SelectionState state) {
		SelectionOwner owner = state == null ? null : state.getOwner();
		// Null when either the state or its owner is missing, which makes every non-null id
		// unresolvable.
		return owner == null ? null : owner.getModelRepository();
	}

	public static IdResolution resolveState(String id, SelectionState state) {
		if (id == null) {
			return new IdResolution(true, null);
		}
		ModelRepository repository = repositoryOf(state);
		Object element = repository == null ? null : repository.getElementById(id);
		// An element that exists but is not a DiagramState is treated the same as no element.
		return element instanceof DiagramState ? new IdResolution(true, element) : NOT_FOUND;
	}

	/** Found only when every id resolves; the value is then a DiagramState[] (null for null ids). */
	public static IdResolution resolveStates(String[] ids, SelectionState state) {
		if (ids == null) {
			return new IdResolution(true, null);
		}
		DiagramState[] states = new DiagramState[ids.length];
		for (int i = 0; i < ids.length; i++) {
			IdResolution r = resolveState(ids[i], state);
			if (!r.found) {
				return NOT_FOUND;
			}
			// A null id inside the array resolves to found with value null, so that slot stays
			// null.
			states[i] = (DiagramState) r.value;
		}
		return new IdResolution(true, states);
	}

	public static IdResolution resolveDiagram(String id, SelectionState state) {
		if (id == null) {
			return new IdResolution(true, null);
		}
		ModelRepository repository = repositoryOf(state);
		DiagramProject diagrams = repository == null ? null : repository.getDiagramProject();
		Object diagram = diagrams == null ? null : diagrams.findDiagram(id);
		return diagram instanceof WireframeDiagramBase ? new IdResolution(true, diagram) : NOT_FOUND;
	}
}
