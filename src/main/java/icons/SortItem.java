/*
 * Model element of type SortItem. Its list is found by checking the parent's type each time, not
 * through a stored reference.
 */
package icons;

/** The entry of an ordered element in a sort list (model type "SortItem"); its parent is the list. */
public class SortItem extends ModelElement {

	public static final String MODEL_TYPE = "SortItem";

	public SortItem(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The list the item belongs to, or null when it is not in one. */
	public SortList getSortList() {
		ModelElement2 parent = getParent();
		// A parent of any other type, or no parent at all, gives null.
		return parent instanceof SortList ? (SortList) parent : null;
	}
}
