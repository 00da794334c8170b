/*
 * Keeps the use case order list in one collection property and converts whatever list it finds
 * there on first access.
 */
package icons;

/**
 * The project's keeper (model type "ModelOrderListContainer", hidden from the model tree) of the
 * order of its use cases: a {@link ModelOrderList} held as the reference collection property
 * "useCasePriorityList". See {@link ModelOrderUtil}.
 */
public class ModelOrderListContainer extends ModelElement {

	public static final String MODEL_TYPE = "ModelOrderListContainer";
	public static final String USE_CASE_PRIORITY_LIST = "useCasePriorityList";

	public ModelOrderListContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * The order list; with create an empty one is made when there is none, else null is returned
	 * then. A list read from a project file comes back as a plain reference list: it is taken over
	 * as the order list, with the same use cases in the same order.
	 */
	public ModelOrderList getModelOrderList(boolean create) {
		ElementCollection stored = getModelPropertyAsMetaModelElementCollection(USE_CASE_PRIORITY_LIST, false);
		if (stored instanceof ModelOrderList) {
			return (ModelOrderList) stored;
		}
		// With no stored list and create false, null is returned and the property is left
		// untouched.
		if (stored == null && !create) {
			return null;
		}
		// This is either a new empty list or a copy of the stored plain list. setCollection then
		// replaces the property with it, so the next call finds a ModelOrderList and returns it at
		// once.
		ModelOrderList list = stored == null ? new ModelOrderList() : new ModelOrderList(stored);
		setCollection(USE_CASE_PRIORITY_LIST, list);
		return list;
	}
}
