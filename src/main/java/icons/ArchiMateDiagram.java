/*
 * Registers the diagram kind by passing its id, display name and toolbar icon resource path to
 * DiagramTypeBase; nothing else.
 */
package icons;

/**
 * The ArchiMate Diagram kind, offered on the "New Diagram" toolbar.
 */
public class ArchiMateDiagram extends DiagramTypeBase {

    public ArchiMateDiagram() {
        super("ArchiMateDiagram", "ArchiMate Diagram", "icons/VPUML/diagram/archimatediagram/NewArchimatePaper.png");
    }
}
