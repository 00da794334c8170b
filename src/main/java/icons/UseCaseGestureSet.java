/*
 * Passes DiagramGestureSet the set's title, diagram type and element names; it has no behavior of
 * its own.
 */
package icons;

/** The mouse gestures of the Use Case Diagram. */
public class UseCaseGestureSet extends DiagramGestureSet {
	public UseCaseGestureSet() {
		super("Use Case Diagram", "UseCaseDiagram", "Use Case", "Actor", "System Boundary", "Package", "Note");
	}
}
