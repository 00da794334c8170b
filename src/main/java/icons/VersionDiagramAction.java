/*
 * Menu action that creates a version diagram; prefixNew puts "New " before its label.
 */
package icons;

public class VersionDiagramAction extends DiagramCreateAction {
	
	public VersionDiagramAction(boolean prefixNew) {
		super("VersionDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Version Diagram", 'E', "icons/VPUML/diagram/versiondiagram/NewVersionPaper.png");
	}
	
}
