/*
 * Lets an undo item report whether it may be undone yet; isReady is the only method it adds to
 * UndoItem.
 */
package icons;

/**
 * An undo item that may not be ready yet, for example while its asynchronous work is running.
 * UndoManager does not undo it until isReady returns true.
 */
public interface ReadyCheckable extends UndoItem {
	boolean isReady();
}
