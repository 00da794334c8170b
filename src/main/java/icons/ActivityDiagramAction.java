/*
 * Creates an "ActivityDiagram" kind diagram, gated by the activityDiagram flag, with the label
 * "Activity Diagram" optionally prefixed "New ".
 */
package icons;

public class ActivityDiagramAction extends DiagramCreateAction {
	
	public ActivityDiagramAction(boolean prefixNew) {
		super("ActivityDiagram", FeatureFlags.activityDiagram, (prefixNew?"New ":"")+"Activity Diagram", 'A', "icons/VPUML/diagram/activitydiagram/NewActivityPaper.png");
	}
	
}
