/*
 * Creates an "ArchiMateDiagram" kind diagram, gated by its own flag, with the label optionally
 * prefixed "New ".
 */
package icons;

public class ArchiMateDiagramAction extends DiagramCreateAction {

	public ArchiMateDiagramAction(boolean prefixNew) {
		super("ArchiMateDiagram", FeatureFlags.archiMateDiagram, (prefixNew?"New ":"")+"ArchiMate Diagram", 'a', "icons/VPUML/diagram/archimatediagram/NewArchimatePaper.png");
	}

}
