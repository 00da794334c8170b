/*
 * Creates a "CRCCardDiagram" kind diagram, gated by crcCardDiagram, with the label "CRC Card
 * Diagram" optionally prefixed "New ".
 */
package icons;

public class CRCCardDiagramAction extends DiagramCreateAction {
	
	public CRCCardDiagramAction(boolean prefixNew) {
		super("CRCCardDiagram", FeatureFlags.crcCardDiagram, (prefixNew?"New ":"")+"CRC Card Diagram", 'R', "icons/VPUML/diagram/crccarddiagram/NewCRCCardPaper.png");
	}

}
