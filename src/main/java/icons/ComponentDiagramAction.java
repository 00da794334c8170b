/*
 * Creates a "ComponentDiagram" kind diagram, gated by componentDiagram, with the label "Component
 * Diagram" optionally prefixed "New ".
 */
package icons;

public class ComponentDiagramAction extends DiagramCreateAction {
	
	public ComponentDiagramAction(boolean prefixNew) {
		super("ComponentDiagram", FeatureFlags.componentDiagram, (prefixNew?"New ":"")+"Component Diagram", 'M', "icons/VPUML/diagram/componentdiagram/NewComponentPaper.png");
	}
	
}
