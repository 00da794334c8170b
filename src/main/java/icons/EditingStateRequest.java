/*
 * A mutable carrier for one ComponentFactory2 value, read through getEditingState after the
 * receiver has filled it in; null until set.
 */
package icons;

/**
 * Asks a wireframe diagram for the state being edited (operation "GetEditingState"): the diagram
 * fills in the state, which stays null when the diagram has none.
 */
public class EditingStateRequest {
	private ComponentFactory2 editingState;

	public ComponentFactory2 getEditingState() {
		return editingState;
	}

	public void setEditingState(ComponentFactory2 editingState) {
		this.editingState = editingState;
	}
}
