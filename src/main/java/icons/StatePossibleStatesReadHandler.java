/*
 * Reads a data object's possible state. The State column maps to possibleStates, whose value is
 * the nickname of the state that the row's component state refers to.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class StatePossibleStatesReadHandler extends AbstractReadHandler {
	private static final Map propertyNames = new HashMap();
	
	static {
		propertyNames.put("State", "possibleStates");
	}
	
	@Override
	protected Map getPropertyMap() {
		return propertyNames;
	}
	@Override
	protected String readValue(
		NodeAttribute attribute, ModelElement2 modelElement,
		String namePrefix, ModelRepository rep) {
		if ("possibleStates".equals(attribute.getName())) {
			// The value stays null unless the row's component state is a BpDataObjectElement with
			// a state set.
			String value = null;
			TreeElement treeElement = attribute.getParent();
			ComponentState refElement = treeElement.getComponentState();
			if (refElement instanceof BpDataObjectElement) {
				BpState state = ((BpDataObjectElement)refElement).getState();
				if (state != null) {
					value = state.getNickname();
				}
			}
			return value;
		} else {
			return super.readValue(attribute, modelElement, namePrefix, rep);
		}
	}
}
