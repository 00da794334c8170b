package icons;

public class StatePossibleStatesWriteHandler extends AbstractWriteHandler {
	/**
	 * If "possibleStates" is set, then we find
	 * or create the corresponding state and we make the element
	 * refer to its ID.
	 */
	@Override
	protected void writeProperty(
		String value, ModelProperty property, NodeAttribute parent) {
		if ("possibleStates".equals(property.getName())) {
			// middle column: possible states
			TreeElement treeElement = parent.getParent();
			ComponentState refElement = treeElement.getComponentState();
			ModelElement2 bpDataObject = treeElement.getElement();
			if ((refElement instanceof BpDataObjectElement)
				&& (bpDataObject instanceof BpDataObject)) {
				BpDataObject dataObject = (BpDataObject)bpDataObject;
				// find (or create) the state corresponding to this name,
				// and make the element refer to this state's id
				String stateId = null;
				// Null or blank values leave stateId null, which clears the element's state
				// reference.
				if (value != null && !"".equals(value.trim())) {
					BpStateList states = dataObject.getStates();
					if ((states != null) 
						&& !states.isMetaModelElementEmpty()) {
						// A state with this name is reused; otherwise one is created, along with
						// the state list if missing. The untrimmed value is used for both.
						BpState foundState = states.findState(value);
						if (foundState != null) {
							stateId = foundState.getId();
						}
					}
					if (stateId == null) {
						if (states == null) {
							// create the states container
							states = new BpStateList();
							dataObject.setStates(states);
						}
						BpState newState = (BpState)dataObject
							.getModelRepository().createElement(
									"BPDataObjectState", false);
						states.addState(newState);
						NameEditor.setName(newState, value);
						stateId = newState.getId();
					}
				}
				((BpDataObjectElement)refElement).setStateId(stateId);
			}
		} else {
			super.writeProperty(value, property, parent);
		}
	}
}
