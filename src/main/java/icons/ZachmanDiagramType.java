package icons;

/**
 * The Class ZachmanDiagramType.
 */
public class ZachmanDiagramType extends DiagramTypeBase {

    /** Instantiates a new zachman diagram type. */
    public ZachmanDiagramType() {
        // Display name says Framework while the key says Diagram.
        super("ZachmanDiagram", "Zachman Framework", "icons/VPUML/diagram/zachmanframework/NewZachmanFrameworkPaper.png");
    }
}
