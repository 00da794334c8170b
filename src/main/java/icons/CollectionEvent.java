package icons;

import java.util.EventObject;

/** A change of a collection of model elements; the source is the collection. */
public class CollectionEvent extends EventObject {
	/**
	 * The source is always an ElementCollection, so getCollection's cast cannot fail.
	 */
	public CollectionEvent(ElementCollection collection) {
		super(collection);
	}

	public ElementCollection getCollection() {
		return (ElementCollection) getSource();
	}
}
