/*
 * Typed wrapper over MetaModelElementList that adds StateScenario overloads of add, remove and
 * get, and turns the list into an array. Every operation goes through the inherited meta-model
 * element methods, so ordering, membership and reference handling follow the base list.
 */
package icons;

/**
 * The state scenarios of a wireframe state or of a storyboard scenario, in order.
 */
public class StateScenarioList extends MetaModelElementList implements MetaModel {

	public StateScenarioList() {
	}

	public StateScenarioList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public StateScenarioList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public StateScenarioList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	public boolean add(StateScenario element) {
		return addMetaModelElement(element);
	}

	/**
	 * Same call as insert(element, index); the two differ only in the element type they accept.
	 */
	public boolean add(StateScenario element, int index) {
		return addMetaModelElement(element, index);
	}

	public boolean add(ModelElement2 element) {
		return addMetaModelElement(element);
	}

	public boolean insert(ModelElement2 element, int index) {
		return addMetaModelElement(element, index);
	}

	public ModelElement removeMetaModelElementAt(int index) {
		// The element is looked up first so that it can be returned after removal.
		ModelElement element = getMetaModelElementAt(index);
		removeMetaModelElement(element);
		return element;
	}

	public boolean remove(StateScenario element) {
		return removeMetaModelElement(element);
	}

	public StateScenario get(int index) {
		// The cast requires every entry to be a StateScenario, including entries added through the
		// ModelElement2 overloads.
		return (StateScenario) getMetaModelElementAt(index);
	}

	public boolean isEmpty() {
		return isMetaModelElementEmpty();
	}

	/** The state scenarios in order. */
	public StateScenario[] getElements() {
		// Sized from the current count and filled by index; an empty list gives a zero-length
		// array.
		StateScenario[] result = new StateScenario[metaModelElementCount()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (StateScenario) getMetaModelElementAt(i);
		}
		return result;
	}
}
