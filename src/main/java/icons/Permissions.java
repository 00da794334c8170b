/*
 * Combines two edition flags with the project state asked of AppState on each call. The flags are
 * read once from Features when the class loads and stay fixed for the run.
 */
package icons;

/**
 * Whether the user may edit models in the editors and tables: the edition must edit models and
 * save them, and the open project must be editable now (see {@link AppState#isEditable}).
 */
public final class Permissions {

	/** The licensed edition edits models. */
	public static final boolean editMode = Features.editingEnabled;

	/** The licensed edition saves what is edited. */
	public static final boolean editAllowed = Features.saveProjectEnabled;

	private Permissions() {
	}

	/** The edition edits and saves models, and the open project can be changed now. */
	public static boolean canEdit() {
		// The flags are checked first, so AppState is consulted only in an edition that both edits
		// and saves.
		return editMode && editAllowed && AppState.getInstance().isEditable();
	}
}
