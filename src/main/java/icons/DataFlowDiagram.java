/*
 * Diagram type whose type id, display name and toolbar icon path are all fixed in the constructor.
 */
package icons;

/**
 * The Data Flow Diagram kind, offered on the "New Diagram" toolbar.
 */
public class DataFlowDiagram extends DiagramTypeBase {

    public DataFlowDiagram() {
        super("DataFlowDiagram", "Data Flow Diagram", "icons/VPUML/diagram/dfdiagram/NewDFDPaper.png");
    }
}
