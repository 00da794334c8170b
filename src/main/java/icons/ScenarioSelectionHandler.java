/*
 * Feeds the scenario list's current selection into the tree and detail panes each time that
 * selection changes.
 */
package icons;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;

class ScenarioSelectionHandler implements StoryboardSelectionListener
{
	final StoryboardPanel owner;

	ScenarioSelectionHandler(StoryboardPanel owner)
	{
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent event)
	{
		ScenarioElement model = null;
		final ArrayList scenarios = owner.scenarioList.getSelectedScenarios(false);
		// Only a single selected scenario is shown. When none or several are selected, null is
		// passed, which clears both panes.
		if (scenarios.size() == 1)
			model = (ScenarioElement)scenarios.get(0);
		owner.treePane.setStoryboard(model);
		owner.detailPane.setWireframe(model);
	}
}
