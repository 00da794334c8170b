package icons;

/** A collection of model elements as its listeners see it: held by a property of an owner. */
public interface CollectionSource extends ElementCollection {
	/** The element whose property holds the collection, or null. */
	ModelElement2 getOwner();

	/** The name of that property, or null. */
	String getPropertyName();
}
