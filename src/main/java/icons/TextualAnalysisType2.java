/*
 * Passes a fixed label and the REQUIREMENT category to DiagramTypeIcon, which does the drawing.
 */
package icons;

/**
 * Icon of a textual analysis on the diagrams page (see DiagramTypeIcon).
 */
public class TextualAnalysisType2 extends DiagramTypeIcon {
	public TextualAnalysisType2() {
		super("TA", REQUIREMENT);
	}
}
