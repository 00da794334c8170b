/*
 * A diagram-type icon fixed to the code "CMP" and the UML constant.
 */
package icons;

/**
 * Icon of a component diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ComponentDiagramType extends DiagramTypeIcon {
	public ComponentDiagramType() {
		super("CMP", UML);
	}
}
