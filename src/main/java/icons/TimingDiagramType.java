package icons;

/**
 * The Class TimingDiagramType.
 */
public class TimingDiagramType extends DiagramTypeBase {

    /** Instantiates a new timing diagram type. */
    public TimingDiagramType() {
        // Key and display name differ only by the space between words.
        super("TimingDiagram", "Timing Diagram", "icons/VPUML/diagram/timingdiagram/NewTimingPaper.png");
    }
}
