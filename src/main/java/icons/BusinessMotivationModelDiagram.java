/*
 * Hands DiagramTypeBase the kind's type id, display name and toolbar icon resource path, and adds
 * no behaviour of its own.
 */
package icons;

/**
 * The Business Motivation Model Diagram kind, offered on the "New Diagram" toolbar.
 */
public class BusinessMotivationModelDiagram extends DiagramTypeBase {

    public BusinessMotivationModelDiagram() {
        super("BusinessMotivationModelDiagram", "Business Motivation Model Diagram", "icons/VPUML/diagram/bmm/NewBMMPaper.png");
    }
}
