/*
 * Registers the RACI diagram type with its key, display name and icon.
 */
package icons;

public class RaciDiagramType extends DiagramTypeBase {
    public RaciDiagramType() {
        super("RACIDiagram", "RACI Diagram", "icons/VPUML/diagram/chartdiagram/NewChartPaper.png");
    }
}
