/*
 * Finds a scenario by id in a ScenarioPanel's list model and makes it the only selection.
 */
package icons;

import javax.swing.DefaultListModel;

/** Picks a flow (scenario) of a scenario panel by its id: the scenario is selected in the panel's list. */
class FlowPicker {
	private final ScenarioPanel panel;

	FlowPicker(ScenarioPanel panel) {
		this.panel = panel;
	}

	/** Selects the scenario with the id; false when the list has none with it. */
	boolean selectFlow(String id) {
		DefaultListModel model = (DefaultListModel) panel.getScenarioList().getModel();
		// A null id ends the loop at once and returns false. The list is expected to be a
		// DefaultListModel of UseCaseItem2 entries.
		for (int i = 0; id != null && i < model.getSize(); i++) {
			ElementRelation scenario = ((UseCaseItem2) model.get(i)).useCase;
			if (id.equals(scenario.getId())) {
				panel.setSelectedScenarios(new ElementRelation[] {scenario});
				return true;
			}
		}
		return false;
	}
}
