package icons;

/**
 * The Class UseCaseDiagramType.
 */
public class UseCaseDiagramType extends DiagramTypeBase {

    /** Instantiates a new use case diagram type. */
    public UseCaseDiagramType() {
        // Key and display name differ only by the spaces between words.
        super("UseCaseDiagram", "Use Case Diagram", "icons/VPUML/diagram/usecasediagram/NewUseCasePaper.png");
    }
}
