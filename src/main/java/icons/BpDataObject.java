/*
 * Model element for a BPMN data object whose states are kept as a collection under the "states"
 * property. getStates makes sure that collection is a BpStateList, turning a plain one into a
 * state list and storing it in its place.
 */
package icons;

import java.util.Iterator;

/**
 * A BPMN data object (model type "BPDataObject"); it holds the states it can be in.
 */
public class BpDataObject extends ModelElement {

	public static final String STATES = "states";

	public BpDataObject(ModelRepository repository) {
		super("BPDataObject", repository);
	}

	/** The states; null when the data object has none. A plain list read from a file becomes a state list. */
	public BpStateList getStates() {
		ElementCollection states = getModelPropertyAsCompositeMetaModelElementCollection(STATES, false);
		if (states == null || states instanceof BpStateList) {
			return (BpStateList) states;
		}
		// The items are copied in their order into a new list, which replaces the old one, so
		// later calls return this same list without copying again; an item that is not a
		// ModelElement2 makes the cast fail.
		BpStateList list = new BpStateList();
		for (Iterator it = states.metaModelElementIterator(); it.hasNext();) {
			list.addMetaModelElement((ModelElement2) it.next());
		}
		setCollection(STATES, list);
		return list;
	}

	public void setStates(BpStateList states) {
		setCollection(STATES, states);
	}
}
