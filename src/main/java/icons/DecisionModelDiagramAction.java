/*
 * Creates a "DecisionModelDiagram" kind diagram, gated by decisionModelDiagram, with the label
 * "Decision Model Diagram" optionally prefixed "New ".
 */
package icons;

public class DecisionModelDiagramAction extends DiagramCreateAction {
	
	public DecisionModelDiagramAction(boolean prefixNew) {
		super("DecisionModelDiagram", FeatureFlags.decisionModelDiagram, (prefixNew?"New ":"")+"Decision Model Diagram", 'D', "icons/VPUML/diagram/decisionmodeldiagram/NewDecisionModelPaper.png");
	}
	
}
