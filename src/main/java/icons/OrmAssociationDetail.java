/*
 * Wraps an association's ORM detail element and converts its stored collection type name to and
 * from CollectionType.
 */
package icons;

/**
 * The ORM details of an association (model type "ORMAssociationDetail", held by the
 * association in its "ormDetail" property): the collection type of its many end, stored by name
 * in "collectionType".
 */
public class OrmAssociationDetail extends ModelElement {

	public static final String COLLECTION_TYPE = "collectionType";

	public OrmAssociationDetail(ModelRepository repository) {
		super("ORMAssociationDetail", repository);
	}

	/** The collection type, or null when none (or an unknown one) is set. */
	public CollectionType getCollectionType() {
		return CollectionType.of(getModelPropertyAsString(COLLECTION_TYPE));
	}

	/** Sets the collection type; null clears it. */
	public void setCollectionType(CollectionType type) {
		// Stores getName(), the value getCollectionType reads back through CollectionType.of.
		setModelPropertyAsString(COLLECTION_TYPE, type == null ? null : type.getName());
	}
}
