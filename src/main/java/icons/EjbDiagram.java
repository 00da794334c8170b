/*
 * Supplies a type key, a display name and an icon resource path to DiagramTypeBase, and adds no
 * behavior of its own.
 */
package icons;

/**
 * The EJB Diagram kind, offered on the "New Diagram" toolbar.
 */
public class EjbDiagram extends DiagramTypeBase {

    public EjbDiagram() {
        super("EJBDiagram", "EJB Diagram", "icons/VPUML/diagram/ejbdiagram/NewEJBPaper.png");
    }
}
