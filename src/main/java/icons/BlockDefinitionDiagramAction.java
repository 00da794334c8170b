/*
 * Creates a "BlockDefinitionDiagram" kind diagram, gated by blockDefinitionDiagram, with the label
 * "Block Definition Diagram" optionally prefixed "New ".
 */
package icons;

public class BlockDefinitionDiagramAction extends DiagramCreateAction {
	
	public BlockDefinitionDiagramAction(boolean prefixNew) {
		super("BlockDefinitionDiagram", FeatureFlags.blockDefinitionDiagram, (prefixNew?"New ":"")+"Block Definition Diagram", 'B', "icons/VPUML/diagram/blockdefinitiondiagram/NewBlockDefinitionPaper.png");
	}

}
