package icons;

/**
 * The Class ReportDiagramType.
 */
public class ReportDiagramType extends DiagramTypeBase {

    /** Instantiates a new report diagram type. */
    public ReportDiagramType() {
        // Without an argument the display name defaults to "Document".
        this("Document");
    }

    /**
     * Instantiates a new report diagram type.
     *
     * @param diagramTypeName
     *            diagram type name.
     */
    public ReportDiagramType(String diagramTypeName) {
        // Key and icon are fixed; only the display name varies.
        super("ReportDiagram", diagramTypeName, "icons/VPUML/diagram/reportdiagram/NewReportPaper.png");
    }
}
