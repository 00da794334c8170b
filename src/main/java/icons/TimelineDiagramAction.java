/*
 * A diagram creation action configured entirely by the arguments passed to DiagramCreateAction:
 * type key, feature flag, label, a character and an icon path.
 */
package icons;

public class TimelineDiagramAction extends DiagramCreateAction {
	
	public TimelineDiagramAction(boolean prefixNew) {
		// With prefixNew true the label is "New Timeline Diagram"; otherwise it is "Timeline
		// Diagram".
		super("TimelineDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Timeline Diagram", 'L', "icons/VPUML/diagram/timelinediagram/NewTimelinePaper.png");
	}
	
}
