/*
 * Runs the inherited undo and redo only when there is no flow editor or it ends its current edit,
 * and then refreshes the editors.
 */
package icons;

/**
 * The undo history of a scenario panel: an undo or redo first ends the row being edited in the
 * flow editors, and afterwards the panel's buttons follow the texts undone or redone.
 */
class ScenarioPanelStateSnapshot extends StateSnapshot {
	final ScenarioPanel panel;

	ScenarioPanelStateSnapshot(ScenarioPanel panel) {
		this.panel = panel;
	}

	@Override
	public synchronized void undo() {
		// If stopEditing returns false, the row stays in edit and nothing is undone.
		if (panel.flowEditor == null || panel.flowEditor.stopEditing()) {
			super.undo();
			panel.refreshEditors();
		}
	}

	@Override
	public synchronized void redo() {
		if (panel.flowEditor == null || panel.flowEditor.stopEditing()) {
			super.redo();
			panel.refreshEditors();
		}
	}

	/** Every edit recorded tells the panel its content changed. */
	@Override
	protected UndoableStep recordEdit(UndoableStep step) {
		// The panel is told of the change before the superclass records the step.
		panel.contentChanged();
		return super.recordEdit(step);
	}
}
