/*
 * Passes DiagramGestureSet the diagram's display name, its type id and six element names, in that
 * order.
 */
package icons;

/** The mouse gestures of the Business Process Diagram. */
public class BusinessProcessGestureSet extends DiagramGestureSet {
	public BusinessProcessGestureSet() {
		super("Business Process Diagram", "BusinessProcessDiagram", "Task", "Start Event", "End Event", "Gateway", "Pool", "Data Object");
	}
}
