/*
 * Passes the display name, the diagram type "InteractionOverviewDiagram" and six shape names to
 * DiagramGestureSet.
 */
package icons;

/** The mouse gestures of the Interaction Overview Diagram. */
public class InteractionOverviewGestureSet extends DiagramGestureSet {
	public InteractionOverviewGestureSet() {
		super("Interaction Overview Diagram", "InteractionOverviewDiagram", "Interaction", "Interaction Use", "Initial Node", "Activity Final Node", "Decision Node", "Fork Node");
	}
}
