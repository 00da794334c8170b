/*
 * Only passes DiagramTypeBase the type id, the display name and the toolbar icon resource path.
 */
package icons;

/**
 * The Business Process Diagram kind, offered on the "New Diagram" toolbar.
 */
public class BusinessProcessDiagram extends DiagramTypeBase {

    public BusinessProcessDiagram() {
        super("BusinessProcessDiagram", "Business Process Diagram", "icons/VPUML/diagram/bpmn/NewBPMNPaper.png");
    }
}
