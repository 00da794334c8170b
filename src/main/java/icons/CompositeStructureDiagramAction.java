/*
 * Creates a "CompositeStructureDiagram" kind diagram, gated by compositeStructureDiagram, with the
 * label "Composite Structure Diagram" optionally prefixed "New " for the menu.
 */
package icons;

public class CompositeStructureDiagramAction extends DiagramCreateAction {
	
	public CompositeStructureDiagramAction(boolean prefixNew) {
		super("CompositeStructureDiagram", FeatureFlags.compositeStructureDiagram, (prefixNew?"New ":"")+"Composite Structure Diagram", 'O', "icons/VPUML/diagram/compositestructure/NewCompositeStructurePaper.png");
	}
	
}
