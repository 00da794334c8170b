/*
 * Passes the diagram's label, its id and five element names to DiagramGestureSet.
 */
package icons;

/** The mouse gestures of the Class Diagram. */
public class ClassGestureSet extends DiagramGestureSet {
	public ClassGestureSet() {
		super("Class Diagram", "ClassDiagram", "Class", "Interface", "Package", "Enumeration", "Note");
	}
}
