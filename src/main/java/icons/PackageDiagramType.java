package icons;

/**
 * The Class PackageDiagramType.
 */
public class PackageDiagramType extends DiagramTypeBase {

    /** Instantiates a new package diagram type. */
    public PackageDiagramType() {
        // Key is the display name without its space; icon sits under packagediagram.
        super("PackageDiagram", "Package Diagram", "icons/VPUML/diagram/packagediagram/NewPackagePaper.png");
    }
}
