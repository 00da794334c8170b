/*
 * Gives DiagramTypeBase the diagram type id, the display name and the toolbar icon path.
 */
package icons;

/**
 * The Fact Diagram kind, offered on the "New Diagram" toolbar.
 */
public class FactDiagram extends DiagramTypeBase {

    public FactDiagram() {
        super("FactDiagram", "Fact Diagram", "icons/VPUML/diagram/factdiagram/NewFactPaper.png");
    }
}
