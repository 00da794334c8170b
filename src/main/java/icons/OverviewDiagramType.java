package icons;

/**
 * The Class OverviewDiagramType.
 */
public class OverviewDiagramType extends DiagramTypeBase {

    /** Instantiates a new overview diagram type. */
    public OverviewDiagramType() {
        // Passes a fixed key, a display name and an icon path upward.
        super("OverviewDiagram", "Overview Diagram", "icons/VPUML/diagram/overviewdiagram/NewOverviewPaper.png");
    }
}
