/*
 * Passes the diagram name, the type id and three shape names to the shared gesture set base.
 */
package icons;

/** The mouse gestures of the Mind Map Diagram. */
public class MindMapGestureSet extends DiagramGestureSet {
	public MindMapGestureSet() {
		super("Mind Map Diagram", "MindMapDiagram", "Central Idea", "Node", "Note");
	}
}
