/*
 * A marker for undo items that createItem binds to a manager and uses as they are.
 */
package icons;

public interface TrackedItem extends UndoItem {
}
