/*
 * Selection action holding a state's id that, when applied, resolves the id against the given
 * selection state and forces the found state on the manager.
 */
package icons;

class ForceStateAction extends SelectionAction {
	final String stateId;
	
	public ForceStateAction(ElementUtil owner, final DiagramState state) {
		super(owner);
		this.stateId = IdResolution.stateId(state);
	}
	
	private ForceStateAction(ElementUtil owner, final String stateId) {
		super(owner);
		this.stateId = stateId;
	}

	@Override
	public boolean apply(final SelectionManager manager, final SelectionState state) {
		final IdResolution stateG = IdResolution.resolveState(stateId, state);
		if (stateG.found) {
			manager.forceState((DiagramState) stateG.value);
			return true;
		}
		return false;
	}
	
	@Override
	public SelectionAction copy() {
		// The private constructor carries the id over without calling IdResolution.stateId again.
		return new ForceStateAction(owner, stateId);
	}
}
