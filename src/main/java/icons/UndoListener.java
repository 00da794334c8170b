/*
 * Callbacks for a manager's undo and redo, and for changes to or clearing of its history.
 */
package icons;

public interface UndoListener {
	void beforeUndo(UndoManager manager);

	void afterUndo(UndoManager manager);

	void beforeRedo(UndoManager manager);

	void afterRedo(UndoManager manager);

	void onChange(UndoManager manager);

	void onClear(UndoManager manager);

}
