package icons;

/**
 * The Class SequenceDiagramType.
 */
public class SequenceDiagramType extends DiagramTypeBase {

    /** Instantiates a new sequence diagram type. */
    public SequenceDiagramType() {
        // Key is InteractionDiagram although the class and label say Sequence.
        super("InteractionDiagram", "Sequence Diagram", "icons/VPUML/diagram/sequencediagram/NewSequencePaper.png");
    }
}
