package icons;

/**
 * The Class TextualAnalysisType.
 */
public class TextualAnalysisType extends DiagramTypeBase {

    /** Instantiates a new textual analysis type. */
    public TextualAnalysisType() {
        // Icon comes from the toolbar folder, not a diagram subfolder.
        super("TextualAnalysis", "Textual Analysis", "icons/VPUML/toolbar/NewTextualAnalysis.png");
    }
}
