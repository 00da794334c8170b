/*
 * Passes a display name, a type key and four shape names to DiagramGestureSet, and adds no
 * behavior of its own.
 */
package icons;

/** The mouse gestures of the EJB Diagram. */
public class EjbGestureSet extends DiagramGestureSet {
	public EjbGestureSet() {
		super("EJB Diagram", "EJBDiagram", "Entity Bean", "Session Bean", "Message Driven Bean", "Note");
	}
}
