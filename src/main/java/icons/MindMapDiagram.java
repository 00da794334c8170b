/*
 * Registers the diagram kind by passing its type id, display name and toolbar image path to the
 * shared diagram type base.
 */
package icons;

/**
 * The Mind Mapping Diagram kind, offered on the "New Diagram" toolbar.
 */
public class MindMapDiagram extends DiagramTypeBase {

    public MindMapDiagram() {
        super("MindMapDiagram", "Mind Mapping Diagram", "icons/VPUML/diagram/mindmapdiagram/NewMindMapPaper.png");
    }
}
