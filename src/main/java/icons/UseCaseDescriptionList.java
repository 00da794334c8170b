/*
 * Gives a typed array of a use case's descriptions by filtering the list's model elements.
 */
package icons;

/**
 * The descriptions of a use case (description item containers) as a typed list: a copy made for
 * reading (see UseCase.getExtraDescriptions).
 */
public class UseCaseDescriptionList extends ModelElementList {

	public UseCaseDescriptionList() {
	}

	public UseCaseDescriptionList(ListOwner source) {
		super(source);
	}

	/** The descriptions in order; elements that are not description containers are left out. */
	public UseCaseDescriptionItemContainer[] toArray() {
		java.util.List<UseCaseDescriptionItemContainer> result = new java.util.ArrayList<UseCaseDescriptionItemContainer>();
		// Walks the elements in list order and keeps only description containers; an empty list
		// gives an empty array, not null.
		for (java.util.Iterator it = metaModelElementIterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof UseCaseDescriptionItemContainer) {
				result.add((UseCaseDescriptionItemContainer) element);
			}
		}
		return result.toArray(new UseCaseDescriptionItemContainer[result.size()]);
	}
}
