/*
 * Creates a "TextualAnalysis" kind diagram, gated by textualAnalysis, and uses an icon from the
 * toolbar folder.
 */
package icons;

public class TextualAnalysisAction extends DiagramCreateAction {
	
	public TextualAnalysisAction(boolean prefixNew) {
		super("TextualAnalysis", FeatureFlags.textualAnalysis, (prefixNew?"New ":"")+"Textual Analysis", 'X', "icons/VPUML/toolbar/NewTextualAnalysis.png");
	}

}
