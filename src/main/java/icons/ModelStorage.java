/*
 * Turns an owner id given as a text value into an unresolved id bound to the load session; a null
 * text value gives a null id.
 */
package icons;

/**
 * The owner an element is loaded into, given by the owner's id: it finds the owner in the
 * repository of the load when asked (see {@link UnresolvedMetaModelId}).
 */
public class ModelStorage extends UnresolvedMetaModelId {

	public ModelStorage(LoadSession session, TextValue ownerId) {
		super(ownerId == null ? null : ownerId.getId(), session);
	}
}
