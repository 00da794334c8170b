/*
 * Creates a "SoaMLServiceCategorizationDiagram" kind diagram, gated by the shared soaml flag, with
 * the label "Service Categorization Diagram" optionally prefixed.
 */
package icons;

public class ServiceCategorizationDiagramAction extends DiagramCreateAction {
	
	public ServiceCategorizationDiagramAction(boolean prefixNew) {
		super("SoaMLServiceCategorizationDiagram", FeatureFlags.soaml, (prefixNew?"New ":"")+"Service Categorization Diagram", 't', "icons/VPUML/diagram/categorizationdiagram/NewCategorizationPaper.png");
	}

}
