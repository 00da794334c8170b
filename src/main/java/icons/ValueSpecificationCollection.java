/*
 * Both constructors set the list composite, the copying one included, so the flag holds whichever
 * way the collection is made.
 */
package icons;

/**
 * The values (value specifications) of a slot, in order; the slot is composed of them (see
 * {@link Slot#getValues(boolean)}).
 */
public class ValueSpecificationCollection extends ModelElementList {

	public ValueSpecificationCollection() {
		setComposite(true);
	}

	/** A collection holding the elements of the source, in its order. */
	public ValueSpecificationCollection(ListOwner source) {
		super(source);
		setComposite(true);
	}
}
