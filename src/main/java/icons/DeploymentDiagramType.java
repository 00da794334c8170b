/*
 * Diagram type icon built from the label DPL and the UML constant.
 */
package icons;

/**
 * Icon of a deployment diagram on the diagrams page (see DiagramTypeIcon).
 */
public class DeploymentDiagramType extends DiagramTypeIcon {
	public DeploymentDiagramType() {
		super("DPL", UML);
	}
}
