/*
 * Only historyChanged needs overriding to hear every change; the before-hooks do nothing by
 * default, and overriding an after-hook, onChange or onClear without calling the default stops it
 * reaching historyChanged.
 */
package icons;

/**
 * Listens to an undo history. Every change of the history (a step recorded, undone or redone,
 * or the history cleared) reaches historyChanged unless the listener handles the specific call
 * itself.
 */
public interface UndoHistoryListener {

	default void historyChanged(UndoHistory history) {
	}

	default void beforeUndo(UndoHistory history) {
	}

	default void beforeRedo(UndoHistory history) {
	}

	default void afterUndo(UndoHistory history) {
		historyChanged(history);
	}

	default void afterRedo(UndoHistory history) {
		historyChanged(history);
	}

	default void onChange(UndoHistory history) {
		historyChanged(history);
	}

	default void onClear(UndoHistory history) {
		historyChanged(history);
	}
}
