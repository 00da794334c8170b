/*
 * Turns DiagramListener's attach and detach callbacks into narrower hooks, dropping the project
 * argument; every hook is empty, so a subclass overrides only what it needs.
 */
package icons;

/**
 * A diagram listener with one hook per event, each doing nothing unless overridden: a diagram
 * added to or removed from its project (told to the project's listeners and to the diagram's own,
 * see {@link DiagramProject#addDiagram}), and a view added to or removed from a diagram.
 */
public abstract class DiagramAdapter implements DiagramListener {

	@Override
	public void onAttach(DiagramProject parent, DiagramElement3 diagram) {
		onDiagramAdded(diagram);
	}

	@Override
	public void onDetach(DiagramProject parent, DiagramElement3 diagram) {
		onDiagramRemoved(diagram);
	}

	public void onDiagramAdded(DiagramElement3 diagram) {
	}

	public void onDiagramRemoved(DiagramElement3 diagram) {
	}

	public void onElementAdded(DiagramElement3 diagram, ComponentState element) {
	}

	public void onElementRemoved(DiagramElement3 diagram, ComponentState element) {
	}
}
