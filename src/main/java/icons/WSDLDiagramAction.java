/*
 * Creates a "WSDLDiagram" kind diagram, gated by wsdlDiagram, with an optional "New " label
 * prefix.
 */
package icons;

public class WSDLDiagramAction extends DiagramCreateAction {

	public WSDLDiagramAction(boolean prefixNew) {
		super("WSDLDiagram", FeatureFlags.wsdlDiagram, (prefixNew?"New ":"")+"WSDL Diagram", 'W', "icons/VPUML/diagram/wsdldiagram/NewWSDLPaper.png");
	}

}
