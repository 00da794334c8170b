/*
 * True means the item is copied as a link to its element.
 */
package icons;

/** A selected item that can be copied as a link to its model element instead of as a copy. */
public interface ClipboardItem {
	boolean isLinked();
}
