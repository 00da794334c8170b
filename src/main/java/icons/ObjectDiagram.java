package icons;

/**
 * The Object Diagram kind, offered on the "New Diagram" toolbar.
 */
public class ObjectDiagram extends DiagramTypeBase {

    public ObjectDiagram() {
        super("ObjectDiagram", "Object Diagram", "icons/VPUML/diagram/objectdiagram/NewObjectPaper.png");
    }
}
