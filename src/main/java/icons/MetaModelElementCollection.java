/*
 * Declares the listener hooks of a collection of model elements held by an element's property, on
 * top of what every element collection offers.
 */
package icons;

/**
 * A collection of model elements held by a property of a model element.
 */
public interface MetaModelElementCollection extends ElementCollection {
	/** Registers a listener of the collection's additions, removals and other changes. */
	void addMetaModelElementCollectionListener(MetaModelElementCollectionListener listener);

	/**
	 * Stops the listener from hearing later changes of this collection.
	 */
	void removeMetaModelElementCollectionListener(MetaModelElementCollectionListener listener);
}
