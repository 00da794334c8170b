/*
 * Hands the base class the diagram's name and id and a fixed list of element names.
 */
package icons;

/** The mouse gestures of the Composite Structure Diagram. */
public class CompositeStructureGestureSet extends DiagramGestureSet {
	public CompositeStructureGestureSet() {
		super("Composite Structure Diagram", "CompositeStructureDiagram", "Structured Class", "Part", "Port", "Collaboration", "Note");
	}
}
