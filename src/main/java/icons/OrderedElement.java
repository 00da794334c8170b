package icons;

/**
 * A model element that takes a place in a user-defined order: its {@link SortItem} says where it
 * stands in the sort list that orders it.
 */
public interface OrderedElement extends ModelElement2 {

	/** The entry of the element in its sort list, or null when it is not ordered. */
	SortItem getSortItem();
}
