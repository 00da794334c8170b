/*
 * Creation action for the SwimlaneDiagram type; its label is built from an optional "New " prefix
 * and a given or default name.
 */
package icons;

public class SwimlaneDiagramAction extends DiagramCreateAction {
	
	/**
	 * The name is the label of the entry (such as "Horizontal Swimlane"); null gives "Swimlane
	 * Diagram".
	 */
	public SwimlaneDiagramAction(boolean prefixNew, String name) {
		// Example: prefixNew true and name null give "New Swimlane Diagram".
		super("SwimlaneDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+(name != null ? name : "Swimlane Diagram"), 'S', "icons/VPUML/diagram/swimlanediagram/NewSwimlanePaper.png");
	}
	
}
