/*
 * Creates a "RACIDiagram" kind diagram, gated by raciDiagram, and reuses the chart diagram's icon
 * path.
 */
package icons;

public class RaciDiagramAction extends DiagramCreateAction {
	
	public RaciDiagramAction(boolean prefixNew) {
		super("RACIDiagram", FeatureFlags.raciDiagram, (prefixNew?"New ":"")+"RACI Diagram", 'r', "icons/VPUML/diagram/chartdiagram/NewChartPaper.png");
	}

}
