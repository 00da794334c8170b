/*
 * Passes the id "ORMDiagram", its display name and its new-paper icon path to DiagramTypeBase.
 */
package icons;

/**
 * The ORM Diagram kind, offered on the "New Diagram" toolbar.
 */
public class OrmDiagram extends DiagramTypeBase {

    public OrmDiagram() {
        super("ORMDiagram", "ORM Diagram", "icons/VPUML/diagram/ormdiagram/NewORMPaper.png");
    }
}
