/*
 * Selection action holding a state's id that, when applied, resolves the id against the given
 * selection state and selects the found state on the manager.
 */
package icons;

class SelectStateAction extends SelectionAction {
	final String stateId;
	
	public SelectStateAction(ElementUtil owner, final DiagramState state) {
		super(owner);
		this.stateId = IdResolution.stateId(state);
	}
	
	private SelectStateAction(ElementUtil owner, final String stateId) {
		super(owner);
		this.stateId = stateId;
	}
	
	@Override
	public boolean apply(final SelectionManager manager, final SelectionState state) {
		final IdResolution stateG = IdResolution.resolveState(stateId, state);
		if (stateG.found) {
			// The cast throws ClassCastException if the resolved value is not a DiagramState.
			manager.selectState((DiagramState) stateG.value);
			return true;
		}
		return false;
	}
	
	@Override
	public SelectionAction copy() {
		return new SelectStateAction(owner, stateId);
	}
}
