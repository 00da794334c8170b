package icons;

/**
 * Checked after open groups are closed; false makes undo or redo do nothing further.
 */
public interface Availability {
	boolean canUndo();

	boolean canRedo();
}
