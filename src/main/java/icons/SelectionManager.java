/*
 * Three separate operations, one on a wireframe diagram and two on a diagram state. The caller
 * picks which one a step needs.
 */
package icons;

/**
 * What replays a recorded selection step: shows a wireframe diagram, selects a state, or forces
 * a state to show as selected.
 */
public interface SelectionManager {

	void showDiagram(WireframeDiagramBase diagram);

	void selectState(DiagramState state);

	void forceState(DiagramState state);
}
