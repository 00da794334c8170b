/*
 * Sets up the action that creates a risk diagram; prefixNew true gives the label "New Risk
 * Diagram", false gives "Risk Diagram".
 */
package icons;

public class RiskDiagramAction extends DiagramCreateAction {
	
	public RiskDiagramAction(boolean prefixNew) {
		super("RiskDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Risk Diagram", 'R', "icons/VPUML/diagram/riskdiagram/NewRiskPaper.png");
	}
	
}
