/*
 * Registers the command that creates a portfolio diagram, titled with a leading "New " when
 * prefixNew is set.
 */
package icons;

public class PortfolioDiagramAction extends DiagramCreateAction {
	
	public PortfolioDiagramAction(boolean prefixNew) {
		super("PortfolioDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Portfolio Diagram", 'P', "icons/VPUML/diagram/portfoliodiagram/NewPortfolioPaper.png");
	}
	
}
