/*
 * Reads the panel's selected scenario when run and passes it to findEditorFor with true; with no
 * selection, nothing happens.
 */
package icons;

/**
 * Runs once a new scenario was added and selected: the focus goes to the first step of its flow,
 * so the user can start writing it.
 */
class ScenarioPanelLater implements Runnable {
	final ScenarioPanel panel;

	ScenarioPanelLater(ScenarioPanel panel) {
		this.panel = panel;
	}

	public void run() {
		ElementRelation scenario = panel.getSelectedScenario();
		if (scenario != null) {
			panel.findEditorFor(scenario, true);
		}
	}
}
