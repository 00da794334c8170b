/*
 * Sets up DiagramGestureSet with the diagram's name and type and three element kinds for gestures.
 */
package icons;

/** The mouse gestures of the Communication Diagram. */
public class CommunicationGestureSet extends DiagramGestureSet {
	public CommunicationGestureSet() {
		super("Communication Diagram", "CommunicationDiagram", "Lifeline", "Actor", "Note");
	}
}
