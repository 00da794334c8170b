/*
 * Creates an "OverviewDiagram" kind diagram, gated by overviewDiagram, with the label "Overview
 * Diagram" optionally prefixed "New ".
 */
package icons;

public class OverviewDiagramAction extends DiagramCreateAction {
	
	public OverviewDiagramAction(boolean prefixNew) {
		super("OverviewDiagram", FeatureFlags.overviewDiagram, (prefixNew?"New ":"")+"Overview Diagram", 'O', "icons/VPUML/diagram/overviewdiagram/NewOverviewPaper.png");
	}
	
}
