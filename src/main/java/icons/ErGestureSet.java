/*
 * Hands the base class the diagram name, its type id and the shape names the gesture set covers.
 */
package icons;

/** The mouse gestures of the Entity Relationship Diagram. */
public class ErGestureSet extends DiagramGestureSet {
	public ErGestureSet() {
		super("Entity Relationship Diagram", "ERDiagram", "Entity", "View", "Stored Procedure", "Note");
	}
}
