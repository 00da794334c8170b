/*
 * Creates a "BusinessMotivationModelDiagram" kind diagram, gated by its own flag, with the label
 * "Business Motivation Model Diagram" optionally prefixed "New ".
 */
package icons;

public class BusinessMotivationModelDiagramAction extends DiagramCreateAction {
	
	public BusinessMotivationModelDiagramAction(boolean prefixNew) {
		super("BusinessMotivationModelDiagram", FeatureFlags.businessMotivationModelDiagram, (prefixNew?"New ":"")+"Business Motivation Model Diagram", 'b', "icons/VPUML/diagram/bmm/NewBMMPaper.png");
	}
	
}
