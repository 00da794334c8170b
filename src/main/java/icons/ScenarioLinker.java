/*
 * Links a user story's conversation points to scenario steps. link creates a Step named after the
 * point, appends it to the scenario's steps and stores the scenario's id on the point; find reads
 * that id back through the repository. actionPerformed works on the point of the editor's active
 * row. It opens the linked scenario when there is one; otherwise it creates a StepContainer
 * scenario, adds it to the story and links the point. canRun repeats those checks to decide
 * whether the command is enabled.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns the points of a user story's conversation into steps of the story's scenarios: the point
 * of the editor's current row becomes a step of a scenario (a new one named after the point, or
 * one chosen) and keeps the id of that scenario, so it is shown as linked. Run as the tool's
 * action it makes a new scenario for an unlinked point, and opens the scenario of a linked one.
 */
class ScenarioLinker implements ActionListener {
	/**
	 * String property of a point that holds the id of its scenario.
	 */
	static final String PROPERTY = "linkedScenario";

	private final EditablePanel editor;

	ScenarioLinker(EditablePanel editor) {
		this.editor = editor;
	}

	/** The scenario the point was turned into a step of, or null. */
	static ElementRelation find(ModelElement2 point) {
		ModelRepository repository = point == null ? null : point.getModelRepository();
		// Any missing piece (no point, no repository, no stored id) gives null. A stored id whose
		// element is gone or is not an ElementRelation also gives null, so the point counts as
		// unlinked.
		String id = repository == null ? null : point.getModelPropertyAsString(PROPERTY);
		ModelElement2 found = id == null ? null : repository.findElementById(id);
		return found instanceof ElementRelation ? (ElementRelation) found : null;
	}

	private ModelElement2 point() {
		ControlPanel row = editor.getActivePanel();
		ModelElement2 point = row == null ? null : row.model.getModelElement();
		// A point outside a repository counts as no point, since find and link both need its
		// repository.
		return point != null && point.getModelRepository() != null ? point : null;
	}

	/** Whether there is a stored point (of a story) to turn into a step, or whose scenario to open. */
	boolean canRun() {
		ModelElement2 point = point();
		// Opening an existing link is allowed in a read-only editor; linking an unlinked point
		// needs the editor to be editable.
		return point != null && editor.getElement() instanceof UserStory && (find(point) != null || editor.isEditable());
	}

	/** Makes the point a step of the scenario. */
	ActionListener createLinkAction(final ModelElement2 point, final ElementRelation scenario) {
		// The listener keeps the given point and scenario and links that same pair each time it
		// runs.
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				link(point, scenario);
			}
		};
	}

	void link(ModelElement2 point, ElementRelation scenario) {
		ModelRepository repository = point.getModelRepository();
		// A point without a name still gets a step, with an empty name.
		Step step = (Step) repository.createElement("Step", point.getName() == null ? "" : point.getName(), true);
		scenario.getSteps(true).addMetaModelElement(step);
		// Set after the step is added and overwrites any earlier link; calling link twice for the
		// same pair adds two steps.
		point.setModelPropertyAsString(PROPERTY, scenario.getId());
	}

	public void actionPerformed(ActionEvent e) {
		ModelElement2 point = point();
		if (point == null || !(editor.getElement() instanceof UserStory)) {
			return;
		}
		ElementRelation linked = find(point);
		if (linked != null) {
			ElementPopupMenu.openElement(linked, editor);
			return;
		}
		UserStory story = (UserStory) editor.getElement();
		// A blank name falls back to the localized "Scenario"; any other name is trimmed, so "
		// Pay " becomes "Pay".
		String name = point.getName() == null || point.getName().trim().length() == 0 ? Messages.getInstance().get("Scenario") : point.getName().trim();
		ElementRelation scenario = (ElementRelation) point.getModelRepository().createElement("StepContainer", name, true);
		// The scenario joins the story before link adds the step and stores its id on the point.
		story.getScenarios(true).addScenario(scenario);
		link(point, scenario);
	}
}
