/*
 * Both helpers reach the open project through the application state and do nothing when any link
 * is missing: no project, no diagram project or active diagram, or a null argument.
 */
package icons;

/**
 * Changes to the open project's diagrams made for the editor bridge: removing the diagram of an
 * element's id, adding a view to the diagram being edited.
 */
public final class ModelTools {

	private ModelTools() {
	}

	/** Removes the diagram of the element's id from the open project. */
	public static void removeDiagram(DiagramElement element) {
		Project project = AppState.getInstance().getProject();
		DiagramProject diagrams = project != null ? project.getDiagramProject() : null;
		// The element's id is looked up as a diagram; when no diagram has that id, nothing is
		// removed.
		DiagramElement3 diagram = diagrams != null && element != null ? diagrams.findDiagram(element.getId()) : null;
		if (diagram != null) {
			diagrams.removeDiagram(diagram);
		}
	}

	/** Adds the view to the diagram being edited in the open project. */
	public static void addState(ComponentState state) {
		Project project = AppState.getInstance().getProject();
		DiagramElement3 diagram = project != null ? project.getActiveDiagram() : null;
		if (diagram != null && state != null) {
			diagram.addShape(state);
		}
	}
}
