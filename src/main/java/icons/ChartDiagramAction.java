/*
 * Creates a "ChartDiagram" kind diagram, gated by chartDiagram, with the label "Chart Diagram"
 * optionally prefixed "New ".
 */
package icons;

public class ChartDiagramAction extends DiagramCreateAction {
	
	public ChartDiagramAction(boolean prefixNew) {
		super("ChartDiagram", FeatureFlags.chartDiagram, (prefixNew?"New ":"")+"Chart Diagram", 'c', "icons/VPUML/diagram/chartdiagram/NewChartPaper.png");
	}

}
