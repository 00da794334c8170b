package icons;

/**
 * The Class ParametricDiagramType.
 */
public class ParametricDiagramType extends DiagramTypeBase {

    /** Instantiates a new parametric diagram type. */
    public ParametricDiagramType() {
        // Key, display name and paper icon path, in the base-class order.
        super("ParametricDiagram", "Parametric Diagram", "icons/VPUML/diagram/parametricdiagram/NewParametricPaper.png");
    }
}
