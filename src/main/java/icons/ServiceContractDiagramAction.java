/*
 * Creates a "SoaMLServiceContractDiagram" kind diagram, gated by the shared soaml flag, with the
 * label "Service Contract Diagram" optionally prefixed.
 */
package icons;

public class ServiceContractDiagramAction extends DiagramCreateAction {
	
	public ServiceContractDiagramAction(boolean prefixNew) {
		super("SoaMLServiceContractDiagram", FeatureFlags.soaml, (prefixNew?"New ":"")+"Service Contract Diagram", 'c', "icons/VPUML/diagram/servicecontractdiagram/NewServiceContractPaper.png");
	}

}
