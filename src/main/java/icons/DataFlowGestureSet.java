/*
 * Gesture set that passes DiagramGestureSet the diagram's display name, its type id, and a fixed
 * list of shape names.
 */
package icons;

/** The mouse gestures of the Data Flow Diagram. */
public class DataFlowGestureSet extends DiagramGestureSet {
	public DataFlowGestureSet() {
		super("Data Flow Diagram", "DataFlowDiagram", "Process", "External Entity", "Data Store", "Note");
	}
}
