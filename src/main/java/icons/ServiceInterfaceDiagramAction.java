/*
 * Creates a "SoaMLServiceInterfaceDiagram" kind diagram, gated by the shared soaml flag, with the
 * label "Service Interface Diagram" optionally prefixed.
 */
package icons;

public class ServiceInterfaceDiagramAction extends DiagramCreateAction {
	
	public ServiceInterfaceDiagramAction(boolean prefixNew) {
		super("SoaMLServiceInterfaceDiagram", FeatureFlags.soaml, (prefixNew?"New ":"")+"Service Interface Diagram", 'i', "icons/VPUML/diagram/serviceinterfacediagram/NewServiceInterfacePaper.png");
	}

}
