/*
 * Lets an undo step's shown name be read and changed.
 */
package icons;

/**
 * An undo step whose name (shown in the undo history) can be set after it was recorded.
 */
public interface NamedEdit extends UndoItem {
	void setName(String name);

	String getName();
}
