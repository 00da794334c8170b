/*
 * Casts the history to StateSnapshot on each change, so it must be registered only on a
 * StateSnapshot history.
 */
package icons;

/**
 * The undo and redo buttons of a scenario panel follow its undo history.
 */
class ScenarioPanelStateListener implements UndoHistoryListener {
	final ScenarioPanel panel;

	ScenarioPanelStateListener(ScenarioPanel panel) {
		this.panel = panel;
	}

	public void historyChanged(UndoHistory history) {
		panel.updateButtonStates((StateSnapshot) history);
	}
}
