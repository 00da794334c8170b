/*
 * Turns steps into ControlItem trees and extension use cases into ExtensionFlow items. It also
 * creates new Step elements in the repository it holds.
 */
package icons;

/**
 * Makes the items of a scenario's flows for the flow editors: an item for each step (its nested
 * steps as child items) and for each extension of the scenario, and new steps for the rows the
 * user adds.
 */
class FlowItemFactory {
	private final ModelRepository repository;

	FlowItemFactory(ModelRepository repository) {
		this.repository = repository;
	}

	/**
	 * The item of the step, a child of parent unless that is null; a step with no parent begins a
	 * flow.
	 */
	ControlItem createItem(Step step, ControlItem parent) {
		// The last argument marks the item as the start of a flow when it has no parent.
		ControlItem item = new ControlItem(step.getId(), step.getName(), step.getType(), parent == null);
		item.setModelElement(step);
		if (parent != null) {
			// The child is attached here, so a parent's children follow the order of the
			// createItem calls.
			parent.addChild(item);
		}
		return item;
	}

	/** The item of the extension flow of the scenario shown by root. */
	ExtensionFlow createExtension(UseCase extension, FlowRoot root, ControlItem parent) {
		return new ExtensionFlow(extension, repository, root, parent);
	}

	/** A new step of the kind (see {@link ControlItem#getStepType()}) with the text, added to the repository. */
	Step createStep(String text, int type) {
		// A null text becomes an empty name. The cast expects the repository to make a Step for
		// the type "Step".
		Step step = (Step) repository.createElement("Step", text == null ? "" : text, true);
		step.setType(type);
		return step;
	}
}
