/*
 * Declares the ordered collection that serves as the value of an owner element's collection
 * property. It offers reading by index, id, name or model type, and editing by adding, removing,
 * moving or reordering elements. It is tied to its owner through r_setPropertyReference, and
 * r_dataLoaded turns the ids read at load time into element objects.
 */
package icons;

import java.util.Iterator;

/**
 * An ordered collection of model elements, held as the value of a collection property of an
 * owner element. {@link ModelElementCollection} is the implementation.
 */
public interface ElementCollection extends ListOwner, MetaModelIdCollection {

	int metaModelElementCount();

	boolean isMetaModelElementEmpty();

	Iterator metaModelElementIterator();

	/** Iterates the elements of the given model type only. */
	Iterator metaModelElementIterator(String modelType);

	/**
	 * Gives the elements as an array; the next method gives their ids as an array.
	 */
	ModelElement[] toMetaModelElementArray();

	MetaModelId[] toMetaModelIDArray();

	ModelElement getMetaModelElementAt(int index);

	ModelElement getMetaModelElementById(String id);

	ModelElement getMetaModelElementByName(String name);

	/** Same as {@link #getMetaModelElementById(String)}. */
	ModelElement findById(String id);

	/**
	 * Lookups and edits take a ModelElement2, while lookups by index, id or name return the
	 * ModelElement type.
	 */
	int indexOfMetaModelElement(ModelElement2 element);

	boolean containsMetaModelElement(ModelElement2 element);

	boolean addMetaModelElement(ModelElement2 element);

	boolean addMetaModelElement(ModelElement2 element, int index);

	boolean removeMetaModelElement(ModelElement2 element);

	boolean moveMetaModelElementToIndex(ModelElement2 element, int index);

	/** Puts the elements in the order they have in the given collection. */
	void reorderMetaModelElements(ElementCollection order);

	/** Returns the elements as a list. */
	java.util.List elements();

	/** Links the collection to the property of the owner element that holds it. */
	void r_setPropertyReference(ModelElement2 owner, String propertyName);

	void r_clearPropertyReference();

	/** Resolves the ids read at load time into elements. */
	void r_dataLoaded();
}
