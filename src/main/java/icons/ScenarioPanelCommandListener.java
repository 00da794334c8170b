/*
 * After every command, whether done or redone, the panel refreshes its selection; the redone flag
 * is not consulted.
 */
package icons;

/**
 * After a scenario was added, deleted or moved by undo or redo, the scenario list is built again
 * from the model (keeping the selection where it can).
 */
class ScenarioPanelCommandListener implements CommandListener {
	final ScenarioPanel panel;

	ScenarioPanelCommandListener(ScenarioPanel panel) {
		this.panel = panel;
	}

	public void commandDone(boolean redone) {
		panel.refreshSelection();
	}
}
