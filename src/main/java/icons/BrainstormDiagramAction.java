/*
 * Creates a "Brainstorm" kind diagram, gated by the brainstorm flag, and shows the corkboard icon.
 */
package icons;

public class BrainstormDiagramAction extends DiagramCreateAction {
	
	public BrainstormDiagramAction(boolean prefixNew) {
		super("Brainstorm", FeatureFlags.brainstorm, (prefixNew?"New ":"")+"Brainstorm", 'b', "icons/VPUML/diagram/corkboard/NewCorkBoardPaper.png");
	}

}
