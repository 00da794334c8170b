package icons;

/**
 * Told by the tag manager (ManageTagsPanel) around each change it makes to the project's tags, so
 * that the views showing tags can follow.
 */
public interface TagEditCallback {

	/** A change to the tags is about to be made. */
	void beginEdit();

	/** The change is made (or given up). */
	void endEdit();
}
