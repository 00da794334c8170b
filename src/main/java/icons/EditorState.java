/*
 * Holds one UndoState, fixed at construction and read directly through the field.
 */
package icons;

/**
 * The undo and redo history of the flow editors as saved when the user leaves a scenario, to be
 * given back when the scenario is shown again.
 */
class EditorState {
	final UndoState history;

	EditorState(UndoState history) {
		this.history = history;
	}
}
