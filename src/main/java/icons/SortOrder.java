/*
 * Model element list typed for sort items; indexOf delegates to the inherited element lookup.
 */
package icons;

/** The items of a sort list in their order. */
public class SortOrder extends ModelElementList {

	public SortOrder() {
	}

	/** The place of the item in the order (from 0), or -1 when it is not in it. */
	public int indexOf(SortItem item) {
		return indexOfMetaModelElement(item);
	}
}
