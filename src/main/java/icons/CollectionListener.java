/*
 * Listeners get either per-item calls with the affected element or one call for a change of the
 * whole collection.
 */
package icons;

/** Hears items added to and removed from a collection of model elements, and whole changes. */
public interface CollectionListener {
	void onCollectionChanged(CollectionEvent event);

	void onItemAdded(CollectionEvent event, ModelElement2 element);

	void onItemRemoved(CollectionEvent event, ModelElement2 element);
}
