/*
 * Registers the diagram kind under a fixed id, display name and toolbar icon resource, all given
 * in the constructor.
 */
package icons;

/**
 * The Composite Structure Diagram kind, offered on the "New Diagram" toolbar.
 */
public class CompositeStructureDiagram extends DiagramTypeBase {

    public CompositeStructureDiagram() {
        super("CompositeStructureDiagram", "Composite Structure Diagram", "icons/VPUML/diagram/compositestructure/NewCompositeStructurePaper.png");
    }
}
