/*
 * Adds no members to Confirmations; each constructor passes its arguments to it unchanged.
 */
package icons;

/**
 * A user story's confirmations as the report and story panels see them; see Confirmations.
 */
public class ConfirmationList extends Confirmations {

	public ConfirmationList() {
	}

	public ConfirmationList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public ConfirmationList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ConfirmationList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
