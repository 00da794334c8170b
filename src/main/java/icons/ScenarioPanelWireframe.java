/*
 * Overrides the play target so playing uses the scenario selected in the panel's list, read at the
 * moment of playing rather than fixed when the panel is built.
 */
package icons;

import javax.swing.JPanel;

/**
 * The wireframe side of a scenario panel: the step cards with the play button, which plays the
 * wireframes of the scenario selected in the panel's list.
 */
class ScenarioPanelWireframe extends WireframePanel2 {
	final ScenarioPanel panel;

	ScenarioPanelWireframe(ScenarioPanel panel, JPanel stepCards, ModelElement2 element, boolean playable) {
		super(stepCards, element, playable);
		this.panel = panel;
	}

	@Override
	protected ElementRelation getPlayTarget() {
		return panel.getSelectedScenario();
	}
}
