package icons;

/**
 * Hears the changes of a collection of model elements: each element added or removed, and any
 * other change of the collection (a reorder, a reload).
 */
public interface MetaModelElementCollectionListener {
	/** The collection changed as a whole (reordered or reloaded). */
	void onCollectionChanged(MetaModelElementCollection collection);

	/** The element was added to the collection. */
	void onFirstReferenceAdded(MetaModelElementCollection collection, ModelElement2 element);

	/** The element was removed from the collection. */
	void onLastReferenceRemoved(MetaModelElementCollection collection, ModelElement2 element);
}
