package icons;

/**
 * An editor of a value whose edit is kept or dropped as a whole.
 */
public interface Committable {
	/** Keeps the edited value. */
	void onAccept();

	/**
	 * Drops the edit.
	 *
	 * @param source the update that made the edit obsolete, or null when the user cancelled it
	 */
	void onCancel(UpdateEvent source);
}
