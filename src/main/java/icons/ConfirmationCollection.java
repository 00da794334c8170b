package icons;

/**
 * The confirmations property value that a user story keeps (see AbstractUserStory); every view of
 * a story's confirmations (ConfirmationList, Confirmations) is this list.
 */
public class ConfirmationCollection extends ConfirmationList {

	public ConfirmationCollection() {
	}

	public ConfirmationCollection(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public ConfirmationCollection(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public ConfirmationCollection(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}
}
