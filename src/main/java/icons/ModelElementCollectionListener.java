/*
 * Receives ModelElementCollection's notices: one call per element added or removed, and
 * collectionReset after moves, reorders and r_dataLoaded.
 */
package icons;

/** Hears elements added to and removed from a collection, and its resets (reorders, reloads). */
public interface ModelElementCollectionListener {
	void collectionReset(CollectionSource source);

	void elementAdded(CollectionSource source, ModelElement2 element);

	void elementRemoved(CollectionSource source, ModelElement2 element);
}
