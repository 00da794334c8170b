/*
 * Passes the display name, the diagram type and five shape names to DiagramGestureSet.
 */
package icons;

/** The mouse gestures of the Sequence Diagram. */
public class InteractionGestureSet extends DiagramGestureSet {
	public InteractionGestureSet() {
		super("Sequence Diagram", "InteractionDiagram", "Lifeline", "Actor", "Combined Fragment", "Interaction Use", "Note");
	}
}
