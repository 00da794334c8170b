/*
 * A typed view of a ModelElementList: entries are read with getMetaModelElementAt and cast to
 * UseCase, so an entry of another type throws ClassCastException when it is read.
 */
package icons;

/**
 * The order the user gave the project's use cases (their priority), as a list of references to
 * them held by the {@link ModelOrderListContainer}.
 */
public class ModelOrderList extends ModelElementList {

	public ModelOrderList() {
	}

	/** A list with the elements of the given one, in its order. */
	public ModelOrderList(ListOwner order) {
		super(order);
	}

	/** The use case at the index of the order. */
	public UseCase getElementAt(int index) {
		return (UseCase) getMetaModelElementAt(index);
	}
}
