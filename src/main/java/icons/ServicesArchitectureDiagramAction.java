/*
 * Creates a "SoaMLServicesArchitectureDiagram" kind diagram, gated by the shared soaml flag, with
 * the label "Services Architecture Diagram" optionally prefixed "New ".
 */
package icons;

public class ServicesArchitectureDiagramAction extends DiagramCreateAction {
	
	public ServicesArchitectureDiagramAction(boolean prefixNew) {
		super("SoaMLServicesArchitectureDiagram", FeatureFlags.soaml, (prefixNew?"New ":"")+"Services Architecture Diagram", 'a', "icons/VPUML/diagram/servicesarchitecturediagram/NewServicesArchitecturePaper.png");
	}

}
