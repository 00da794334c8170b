/*
 * A ModelElementList subtype whose four constructors only pass their arguments on to the matching
 * ModelElementList constructors. It adds no state or behavior of its own.
 */
package icons;

/**
 * A list of model elements that its owner is composed of.
 */
public class MetaModelCollection extends ModelElementList {

	public MetaModelCollection() {
	}

	public MetaModelCollection(ListOwner source) {
		super(source);
	}

	public MetaModelCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public MetaModelCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
