/*
 * Stereotype holder tied to an owning element. The first two constructors bind it to the owner's
 * "stereotypes" property. The third passes its arguments on for loading.
 */
package icons;

/**
 * The stereotypes applied to an element, held by that element.
 */
public class DefaultStereotypeHolder extends StereotypeHolder {

	public DefaultStereotypeHolder(ModelElement2 owner) {
		// Binds the holder to the owner's "stereotypes" property, so the list is stored under that
		// element.
		r_setPropertyReference(owner, "stereotypes");
	}

	public DefaultStereotypeHolder(ModelElement2 owner, ListOwner source) {
		super(source);
		r_setPropertyReference(owner, "stereotypes");
	}

	public DefaultStereotypeHolder(ModelElement2 owner, LoadSession session, Object[] ids, boolean composite, Object listOwner, String propertyName) {
		// A null listOwner falls back to the owning element; the property name is taken as given
		// rather than fixed to "stereotypes".
		super(session, ids, composite, listOwner != null ? listOwner : owner, propertyName);
	}
}
