/*
 * Hands DiagramTypeBase this diagram kind's type id, display name and toolbar image path.
 */
package icons;

/**
 * The Communication Diagram kind, offered on the "New Diagram" toolbar.
 */
public class CommunicationDiagram extends DiagramTypeBase {

    public CommunicationDiagram() {
        super("CommunicationDiagram", "Communication Diagram", "icons/VPUML/diagram/communicationdiagram/NewCommunicationPaper.png");
    }
}
