/*
 * Registers one diagram kind by handing the base class its type id, display name and paper image
 * path.
 */
package icons;

/**
 * The Event-driven Process Chain Diagram kind, offered on the "New Diagram" toolbar.
 */
public class EpcDiagram extends DiagramTypeBase {

    public EpcDiagram() {
        super("EPCDiagram", "Event-driven Process Chain Diagram", "icons/VPUML/diagram/epcdiagram/NewEPCDiagramPaper.png");
    }
}
