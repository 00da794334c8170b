/*
 * Registers the create action for a user story diagram, optionally prefixing its menu label with
 * "New ".
 */
package icons;

public class UserStoryDiagramAction extends DiagramCreateAction {
	
	public UserStoryDiagramAction(boolean prefixNew) {
		super("UserStoryDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"User Story Diagram", 'U', "icons/VPUML/diagram/userstorydiagram/NewUserStoryPaper.png");
	}
	
}
