/*
 * Wraps the undo history's saved state in an EditorState and, on restore, has the target lay its
 * editors' rows out again once the history is back.
 */
package icons;

/**
 * The undo history shared by the flow editors of a scenario panel. When the user switches
 * scenarios, the history of the scenario left is saved and that of the scenario shown is
 * restored (inside beginUpdate/endUpdate, so listeners hear of the switch once).
 */
class StateSnapshot extends UndoHistory {

	public EditorState save() {
		return new EditorState(saveState());
	}

	public void restore(EditorState state, StateTarget target) {
		restoreState(state.history, null);
		target.restored();
	}
}
