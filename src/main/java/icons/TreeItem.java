/*
 * A marker kind of tracked undo item with no members of its own.
 */
package icons;

public interface TreeItem extends TrackedItem {
}
