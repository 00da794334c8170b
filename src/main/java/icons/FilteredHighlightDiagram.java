/*
 * Diagram element fixed to the TextualAnalysis type, with the name of the property its document is
 * stored under.
 */
package icons;

/**
 * A textual analysis (diagram type "TextualAnalysis"): a problem statement, kept in its
 * "textualAnalysisDocument" property, in which the words taken as candidate model elements are
 * highlighted. It is shown by its own presenter and exported with its highlights.
 */
public class FilteredHighlightDiagram extends DiagramElement3 {

	public static final String DIAGRAM_TYPE = "TextualAnalysis";
	/** The property holding the problem statement (HTML). */
	public static final String DOCUMENT_PROPERTY = "textualAnalysisDocument";

	public FilteredHighlightDiagram() {
		// Every instance gets the same type string, so callers never pass one.
		super(DIAGRAM_TYPE);
	}
}
