/*
 * Registers the diagram kind by passing its id, display name and toolbar image path to
 * DiagramTypeBase.
 */
package icons;

/**
 * The Block Definition Diagram kind, offered on the "New Diagram" toolbar.
 */
public class BlockDefinitionDiagram extends DiagramTypeBase {

    public BlockDefinitionDiagram() {
        super("BlockDefinitionDiagram", "Block Definition Diagram", "icons/VPUML/diagram/blockdefinitiondiagram/NewBlockDefinitionPaper.png");
    }
}
