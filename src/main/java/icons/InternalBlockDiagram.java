/*
 * Diagram kind that passes its type id, display name and toolbar image path to DiagramTypeBase.
 */
package icons;

/**
 * The Internal Block Diagram kind, offered on the "New Diagram" toolbar.
 */
public class InternalBlockDiagram extends DiagramTypeBase {

    public InternalBlockDiagram() {
        super("InternalBlockDiagram", "Internal Block Diagram", "icons/VPUML/diagram/internalblockdiagram/NewInternalBlockPaper.png");
    }
}
