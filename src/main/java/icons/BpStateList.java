/*
 * Composite, ordered list of a data object's states with lookup by name.
 */
package icons;

import java.util.Iterator;

/**
 * The states a BPMN data object can be in, in order.
 */
public class BpStateList extends ModelElementList {

	public BpStateList() {
		setComposite(true);
	}

	/** The state of the name, or null. */
	public BpState findState(String name) {
		for (Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object state = it.next();
			if (state instanceof BpState && name != null && name.equals(((BpState) state).getName())) {
				return (BpState) state;
			}
		}
		return null;
	}

	public boolean addState(BpState state) {
		return addMetaModelElement(state);
	}
}
