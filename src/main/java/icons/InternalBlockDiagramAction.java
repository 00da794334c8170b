/*
 * Creates an "InternalBlockDiagram" kind diagram, gated by internalBlockDiagram, with the label
 * "Internal Block Diagram" optionally prefixed "New ".
 */
package icons;

public class InternalBlockDiagramAction extends DiagramCreateAction {
	
	public InternalBlockDiagramAction(boolean prefixNew) {
		super("InternalBlockDiagram", FeatureFlags.internalBlockDiagram, (prefixNew?"New ":"")+"Internal Block Diagram", 'I', "icons/VPUML/diagram/internalblockdiagram/NewInternalBlockPaper.png");
	}

}
