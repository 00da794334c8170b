/*
 * Opens a model element on its diagrams through the diagram project found from the start element's
 * repository.
 */
package icons;

/**
 * Shows a flow element clicked in a sub-level flow info view on the diagrams of the project of
 * the element the navigation starts from: the element's diagram is opened and its view selected
 * (an element without views is shown through its nearest owner that has one).
 */
class FlowNavigator {
	final FlowClickListener owner;
	private final ModelElement2 item;

	FlowNavigator(FlowClickListener owner, ModelElement2 item) {
		this.owner = owner;
		this.item = item;
	}

	/** Navigates from start (the parent element of the diagram clicked in) to the item. */
	void navigate(ModelElement2 start) {
		ModelRepository repository = start.getModelRepository();
		// Falls back to the item's own repository when the start element has none.
		if (repository == null) {
			repository = item.getModelRepository();
		}
		DiagramProject project = repository == null ? null : repository.getDiagramProject();
		// Nothing happens when no project is found.
		if (project != null) {
			project.openElements(new ModelElement2[] { item });
		}
	}
}
