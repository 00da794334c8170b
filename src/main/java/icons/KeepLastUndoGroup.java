/*
 * A group that the manager ends as a whole, first closing every group above it.
 */
package icons;

public interface KeepLastUndoGroup extends UndoGroup {
	void setKeepsLastItem(boolean value);

	boolean keepsLastItem();
}
