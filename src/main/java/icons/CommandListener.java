/*
 * Callback for undo and redo of scenario commands; redone is false after an undo.
 */
package icons;

/**
 * Told when a recorded scenario command (add, delete, reorder) was undone or redone, so the view
 * can show the model again.
 */
interface CommandListener {
	void commandDone(boolean redone);
}
