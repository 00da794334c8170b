package icons;

/**
 * The Class RequirementDiagramType.
 */
public class RequirementDiagramType extends DiagramTypeBase {

    /** Instantiates a new requirement diagram type. */
    public RequirementDiagramType() {
        // Key and display name differ only by the space between words.
        super("RequirementDiagram", "Requirement Diagram", "icons/VPUML/diagram/requirementdiagram/NewRequirementPaper.png");
    }
}
