/*
 * Sets up a diagram-creation action; prefixNew puts "New " before the label, giving "New Value
 * Stream Diagram".
 */
package icons;

public class ValueStreamDiagramAction extends DiagramCreateAction {
	
	public ValueStreamDiagramAction(boolean prefixNew) {
		super("ValueStreamDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Value Stream Diagram", 'V', "icons/VPUML/diagram/valuestreamdiagram/NewValueStreamPaper.png");
	}
	
}
