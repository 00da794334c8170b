package icons;

/** The mouse gestures of the Object Diagram. */
public class ObjectGestureSet extends DiagramGestureSet {
	public ObjectGestureSet() {
		super("Object Diagram", "ObjectDiagram", "Instance Specification", "Class", "Note");
	}
}
