/*
 * Configures the base gesture set with fixed strings: a title, a diagram type and five element
 * names.
 */
package icons;

/** The mouse gestures of the Component Diagram. */
public class ComponentGestureSet extends DiagramGestureSet {
	public ComponentGestureSet() {
		super("Component Diagram", "ComponentDiagram", "Component", "Interface", "Artifact", "Package", "Note");
	}
}
