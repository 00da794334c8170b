package icons;

/**
 * The Class RequirementsGridType.
 */
public class RequirementsGridType extends ElementGridBase {

    /** Instantiates a new requirements grid type. */
    public RequirementsGridType() {
        // Built on ElementGridBase; first argument "Requirement" lacks the Diagram suffix.
        super("Requirement", "Requirements Grid", "icons/VPUML/diagram/elementgrid/NewRequirementGridDiagram.png");
    }
}
