/*
 * Model element that keeps its item order as a collection-valued property. getSortOrder reads that
 * property and, when needed, converts it to a SortOrder or creates one.
 */
package icons;

/**
 * A user-defined order of elements (model type "SortList"): its items, and in "sortOrder" the
 * order they are placed in.
 */
public class SortList extends ModelElement {

	public static final String MODEL_TYPE = "SortList";
	public static final String SORT_ORDER = "sortOrder";

	public SortList(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * The order of the items. With create true an empty order is made (and kept) when the list
	 * has none; without, null then.
	 */
	public SortOrder getSortOrder(boolean create) {
		ElementCollection current = getModelPropertyAsMetaModelElementCollection(SORT_ORDER, false);
		if (current instanceof SortOrder) {
			return (SortOrder) current;
		}
		// A stored collection of another class is converted below even when create is false; only
		// a missing order with create false returns null.
		if (current == null && !create) {
			return null;
		}
		// The existing elements are copied in iteration order into a new SortOrder, which is
		// stored back, so later calls find a SortOrder directly.
		SortOrder order = new SortOrder();
		if (current != null) {
			for (java.util.Iterator it = current.metaModelElementIterator(); it.hasNext();) {
				order.addMetaModelElement((ModelElement2) it.next());
			}
		}
		setModelPropertyAsMetaModelElementCollection(SORT_ORDER, order);
		return order;
	}
}
