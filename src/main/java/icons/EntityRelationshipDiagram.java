/*
 * Passes the diagram type id "ERDiagram", its display name and its toolbar icon path to
 * DiagramTypeBase.
 */
package icons;

/**
 * The Entity Relationship Diagram kind, offered on the "New Diagram" toolbar.
 */
public class EntityRelationshipDiagram extends DiagramTypeBase {

    public EntityRelationshipDiagram() {
        super("ERDiagram", "Entity Relationship Diagram", "icons/VPUML/diagram/erdiagram/NewEntityRelationshipPaper.png");
    }
}
