/*
 * Creates an "EPCDiagram" kind diagram, gated by epcDiagram, with the label optionally prefixed
 * "New ".
 */
package icons;

public class EPCDiagramAction extends DiagramCreateAction {
	
	public EPCDiagramAction(boolean prefixNew) {
		super("EPCDiagram", FeatureFlags.epcDiagram, (prefixNew?"New ":"")+"EPC Diagram", 'E', "icons/VPUML/diagram/epcdiagram/NewEPCDiagramPaper.png");
	}
	
}
