/*
 * Passes the diagram name, its id and three further names to DiagramGestureSet.
 */
package icons;

/** The mouse gestures of the ORM Diagram. */
public class OrmGestureSet extends DiagramGestureSet {
	public OrmGestureSet() {
		super("ORM Diagram", "ORMDiagram", "ORM Persistable Class", "Entity", "Note");
	}
}
