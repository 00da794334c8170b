package icons;

/**
 * The Class StateMachineDiagramType.
 */
public class StateMachineDiagramType extends DiagramTypeBase {

    /** Instantiates a new state machine diagram type. */
    public StateMachineDiagramType() {
        // Key stays StateDiagram though the display name says State Machine.
        super("StateDiagram", "State Machine Diagram", "icons/VPUML/diagram/statediagram/NewStatePaper.png");
    }
}
